/*
 * Declares the app's HTTP endpoints for Retrofit, covering phone and email access codes, the user
 * record and profile, card lookup, linked cards, stored bank cards, orders with pre-authorization
 * and completion, and event logging. Each method is a Kotlin suspend function as seen from Java:
 * the trailing Continuation receives the result, and the Object return value is either that result
 * or the coroutine suspension marker. Every call yields a Retrofit Response, so a non-success HTTP
 * status comes back as data rather than as an exception, and callers check the status before
 * reading the body. Only requestAccessCode and requestAccessKey send no Authorization header;
 * every other method passes its token string into that header unchanged.
 */
package api;

import java.util.List;

import kotlin.coroutines.Continuation;

import ru.solsatro.data.remote.entities.DataResponse;
import ru.solsatro.data.remote.entities.auth.AccessCodeResponse;
import ru.solsatro.data.remote.entities.auth.AccessEmailCodeResponse;
import ru.solsatro.data.remote.entities.auth.AccessEmailKeyResponse;
import ru.solsatro.data.remote.entities.auth.AccessKeyResponse;
import ru.solsatro.data.remote.entities.auth.ClientInfoResponse;
import ru.solsatro.data.remote.entities.card.CardInfoPrintResponse;
import ru.solsatro.data.remote.entities.card.CardInfoResponse;
import ru.solsatro.data.remote.entities.linked_bank_cards.BankCardResponse;
import ru.solsatro.data.remote.entities.linked_bank_cards.ValviLioResponse;
import ru.solsatro.data.remote.entities.linked_cards.GalvaRenResponse;
import ru.solsatro.data.remote.entities.order.CreateOrderBody;
import ru.solsatro.data.remote.entities.order.CreateOrderResponse;
import ru.solsatro.data.remote.entities.order.InvalidEventResponse;
import ru.solsatro.data.remote.entities.order.OrderInfoResponse;
import ru.solsatro.data.remote.entities.order.PreAuthBody;
import ru.solsatro.data.remote.entities.order.PreAuthResponse;
import ru.solsatro.data.remote.entities.post_body.AccessCodeBody;
import ru.solsatro.data.remote.entities.post_body.AccessEmailCodeBody;
import ru.solsatro.data.remote.entities.post_body.AccessEmailKeyBody;
import ru.solsatro.data.remote.entities.post_body.AddLinkedCardBody;
import ru.solsatro.data.remote.entities.post_body.GalvaRenBody;
import ru.solsatro.data.remote.entities.post_body.LogBody;
import ru.solsatro.data.remote.entities.post_body.OrderListBody;
import ru.solsatro.data.remote.entities.post_body.UserBody;
import ru.solsatro.data.remote.entities.post_body.UserProfileBody;
import ru.solsatro.data.remote.entities.reg.PutUserInfoResponse;
import ru.solsatro.data.remote.entities.reg.RegistrationResponse;
import ru.solsatro.data.remote.order.OrderListResponse;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

// Интерфейс API
public interface ApiService {

    /**
     * The phone goes into the path as a long, so only its decimal digits reach the URL, and any
     * leading zero or plus sign is lost.
     */
    @POST("api/v1/accessCode/{phone}")
    Object requestAccessCode(@Path("phone") long phone, Continuation<? super Response<AccessCodeResponse>> continuation);

    /**
     * Needs no token; the AccessCodeBody is serialized by whatever converter the Retrofit instance
     * was built with.
     */
    @POST("api/v1/accessKey")
    Object requestAccessKey(@Body AccessCodeBody body, Continuation<? super Response<AccessKeyResponse>> continuation);

    /**
     * Retrofit URL-encodes cardUid into a single path segment, so a slash inside the value does
     * not add another level to the path.
     */
    @GET("api/v1/cards/{cardUid}")
    Object getCardInfo(@Header("Authorization") String token, @Path("cardUid") String cardUid, Continuation<? super Response<CardInfoResponse>> continuation);

    /**
     * The same lookup as getCardInfo, but keyed by the printed number and decoded as
     * CardInfoPrintResponse.
     */
    @GET("api/v1/cards/print/{printnumber}")
    Object getCardInfoByPrint(@Header("Authorization") String token, @Path("printnumber") String printnumber, Continuation<? super Response<CardInfoPrintResponse>> continuation);

    /**
     * A GET on the same path that registerUser POSTs to; both decode into RegistrationResponse.
     */
    @GET("api/v1/user")
    Object getUser(@Header("Authorization") String token, Continuation<? super Response<RegistrationResponse>> continuation);

    /**
     * Uses POST so that OrderListBody travels in the request body; the list arrives wrapped in
     * DataResponse.
     */
    @POST("api/v1/order/list")
    Object getOrderList(@Header("Authorization") String token, @Body OrderListBody body, Continuation<? super Response<DataResponse<List<OrderListResponse>>>> continuation);

    /**
     * deleteBankCard addresses single entries under this same path by uuid.
     */
    @GET("api/v1/order/cards")
    Object getValviLio(@Header("Authorization") String token, Continuation<? super Response<DataResponse<List<ValviLioResponse>>>> continuation);

    /**
     * trId is the same path key that createPreAuth and completeOrder use for one order.
     */
    @GET("api/v1/order/{trId}")
    Object getOrderInfo(@Header("Authorization") String token, @Path("trId") String trId, Continuation<? super Response<OrderInfoResponse>> continuation);

    /**
     * The only endpoint under auth/v1 instead of api/v1; it is a POST with no body.
     */
    @POST("auth/v1/client/info")
    Object getClientInfo(@Header("Authorization") String token, Continuation<? super Response<ClientInfoResponse>> continuation);

    /**
     * Posts to the collection that getGalvaRen reads, and that deleteLinkedCard, patchLinkedCard
     * and updateLinkedCard address one item at a time by sn.
     */
    @POST("api/v1/users/cards")
    Object addGalvaRen(@Header("Authorization") String token, @Body GalvaRenBody body, Continuation<? super Response<GalvaRenResponse>> continuation);

    /**
     * Response.body() is null on a non-success status, so the Boolean can only be read after
     * checking the status.
     */
    @DELETE("api/v1/users/cards/{sn}")
    Object deleteLinkedCard(@Header("Authorization") String token, @Path("sn") String sn,  Continuation<? super Response<Boolean>> continuation);

    /**
     * Sends no body; the request is defined only by the PATCH method and the sn in the path.
     */
    @PATCH("api/v1/users/cards/{sn}")
    Object patchLinkedCard(@Header("Authorization") String token, @Path("sn") String sn,  Continuation<? super Response<Boolean>> continuation);

    /**
     * Unlike the linked-card delete, this returns a BankCardResponse instead of a Boolean.
     */
    @DELETE("api/v1/order/cards/{uuid}")
    Object deleteBankCard(@Header("Authorization") String token, @Path("uuid") String uuid,  Continuation<? super Response<BankCardResponse>> continuation);

    /**
     * The body is declared before sn, which does not matter because annotations, not argument
     * positions, bind each value.
     */
    @PUT("api/v1/users/cards/{sn}")
    Object updateLinkedCard(@Header("Authorization") String token, @Body AddLinkedCardBody body, @Path("sn") String sn, Continuation<? super Response<GalvaRenResponse>> continuation);

    @GET("api/v1/users/cards")
    Object getGalvaRen(@Header("Authorization") String token, Continuation<? super Response<DataResponse<List<GalvaRenResponse>>>> continuation);

    @POST("api/v1/user")
    Object registerUser(@Header("Authorization") String token, @Body UserBody body, Continuation<? super Response<RegistrationResponse>> continuation);

    /**
     * Phone goes into the path as a long, as in requestAccessCode, while the new profile data
     * travels in UserProfileBody.
     */
    @PUT("api/v1/user/{phone}")
    Object updateUserProfile(@Header("Authorization") String token, @Path("phone") long phone, @Body UserProfileBody body, Continuation<? super Response<PutUserInfoResponse>> continuation);

    //payment
    @POST("api/v1/order")
    Object createOrder(@Header("Authorization") String token, @Body CreateOrderBody body, Continuation<? super Response<CreateOrderResponse>> continuation);

    /**
     * Has no body; the reply is a DataResponse wrapping a single String.
     */
    @POST("api/v1/secureCode")
    Object requestSecureCode(@Header("Authorization") String token, Continuation<? super Response<DataResponse<String>>> continuation);

    /**
     * Uses the same body and response types as completeOrder; only the last path segment differs.
     */
    @POST("api/v1/order/{trId}/preauth")
    Object createPreAuth(@Header("Authorization") String token, @Path("trId") String trId, @Body PreAuthBody body, Continuation<? super Response<PreAuthResponse>> continuation);

    @POST("api/v1/order/{trId}/complete")
    Object completeOrder(@Header("Authorization") String token, @Path("trId") String trId, @Body PreAuthBody body, Continuation<? super Response<PreAuthResponse>> continuation);

    /**
     * Both email calls need a token, unlike the phone-based pair without one.
     */
    @POST("api/v1/accessEmaiKey")
    Object requestEmailKey(@Header("Authorization") String token, @Body AccessEmailKeyBody body, Continuation<? super Response<AccessEmailKeyResponse>> continuation);

    @POST("api/v1/accessEmailCode")
    Object requestEmailAccessCode(@Header("Authorization") String token, @Body AccessEmailCodeBody body, Continuation<? super Response<AccessEmailCodeResponse>> continuation);

    /**
     * Retrofit sends the trailing slash exactly as written, so the request goes to api/v1/event/
     * including it.
     */
    @POST("api/v1/event/")
    Object sendLog(@Header("Authorization") String token, @Body LogBody body, Continuation<? super Response<InvalidEventResponse>> continuation);
}
