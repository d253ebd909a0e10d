package api;

import java.util.List;

import coroutine.context.c;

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

import w4.u;

import y4.a_2;
import y4.b_2;
import y4.f_2;
import y4.i_2;
import y4.n_2;
import y4.o_2;
import y4.p_2;
import y4.s_2;

// Интерфейс API
public interface ApiService {

    /**
     * The phone is a long, so it goes into the path as plain decimal digits; a leading plus sign
     * or leading zeros cannot be carried.
     */
    @o_2("api/v1/accessCode/{phone}")
    Object requestAccessCode(@s_2("phone") long phone, c<? super u<AccessCodeResponse>> continuation);

    @o_2("api/v1/accessKey")
    Object requestAccessKey(@a_2 AccessCodeBody body, c<? super u<AccessKeyResponse>> continuation);

    /**
     * The name in braces must stay identical to the string on the matching path parameter, here
     * "cardUid"; rename both together.
     */
    @f_2("api/v1/cards/{cardUid}")
    Object getCardInfo(@i_2("Authorization") String token, @s_2("cardUid") String cardUid, c<? super u<CardInfoResponse>> continuation);

    @f_2("api/v1/cards/print/{printnumber}")
    Object getCardInfoByPrint(@i_2("Authorization") String token, @s_2("printnumber") String printnumber, c<? super u<CardInfoPrintResponse>> continuation);

    /**
     * Shares the path "api/v1/user" with registerUser; only the method annotation tells the two
     * apart, and both return RegistrationResponse.
     */
    @f_2("api/v1/user")
    Object getUser(@i_2("Authorization") String token, c<? super u<RegistrationResponse>> continuation);

    @o_2("api/v1/order/list")
    Object getOrderList(@i_2("Authorization") String token, @a_2 OrderListBody body, c<? super u<DataResponse<List<OrderListResponse>>>> continuation);

    @f_2("api/v1/order/cards")
    Object getValviLio(@i_2("Authorization") String token, c<? super u<DataResponse<List<ValviLioResponse>>>> continuation);

    @f_2("api/v1/order/{trId}")
    Object getOrderInfo(@i_2("Authorization") String token, @s_2("trId") String trId, c<? super u<OrderInfoResponse>> continuation);

    /**
     * This is the only endpoint under the "auth/v1" prefix; every other path here starts with
     * "api/v1".
     */
    @o_2("auth/v1/client/info")
    Object getClientInfo(@i_2("Authorization") String token, c<? super u<ClientInfoResponse>> continuation);

    @o_2("api/v1/users/cards")
    Object addGalvaRen(@i_2("Authorization") String token, @a_2 GalvaRenBody body, c<? super u<GalvaRenResponse>> continuation);

    /**
     * deleteLinkedCard, patchLinkedCard and updateLinkedCard share this path and differ only by
     * annotation; of the three, only updateLinkedCard sends a body.
     */
    @b_2("api/v1/users/cards/{sn}")
    Object deleteLinkedCard(@i_2("Authorization") String token, @s_2("sn") String sn,  c<? super u<Boolean>> continuation);

    @n_2("api/v1/users/cards/{sn}")
    Object patchLinkedCard(@i_2("Authorization") String token, @s_2("sn") String sn,  c<? super u<Boolean>> continuation);

    @b_2("api/v1/order/cards/{uuid}")
    Object deleteBankCard(@i_2("Authorization") String token, @s_2("uuid") String uuid,  c<? super u<BankCardResponse>> continuation);

    @p_2("api/v1/users/cards/{sn}")
    Object updateLinkedCard(@i_2("Authorization") String token, @a_2 AddLinkedCardBody body, @s_2("sn") String sn, c<? super u<GalvaRenResponse>> continuation);

    @f_2("api/v1/users/cards")
    Object getGalvaRen(@i_2("Authorization") String token, c<? super u<DataResponse<List<GalvaRenResponse>>>> continuation);

    @o_2("api/v1/user")
    Object registerUser(@i_2("Authorization") String token, @a_2 UserBody body, c<? super u<RegistrationResponse>> continuation);

    /**
     * As in requestAccessCode, the phone is a long, so only its decimal digits reach the path.
     */
    @p_2("api/v1/user/{phone}")
    Object updateUserProfile(@i_2("Authorization") String token, @s_2("phone") long phone, @a_2 UserProfileBody body, c<? super u<PutUserInfoResponse>> continuation);

    //payment
    @o_2("api/v1/order")
    Object createOrder(@i_2("Authorization") String token, @a_2 CreateOrderBody body, c<? super u<CreateOrderResponse>> continuation);

    /**
     * Sends no body, and the payload comes back as a single String inside DataResponse.
     */
    @o_2("api/v1/secureCode")
    Object requestSecureCode(@i_2("Authorization") String token, c<? super u<DataResponse<String>>> continuation);

    /**
     * createPreAuth and completeOrder take the same body and response types and differ only in the
     * last path segment.
     */
    @o_2("api/v1/order/{trId}/preauth")
    Object createPreAuth(@i_2("Authorization") String token, @s_2("trId") String trId, @a_2 PreAuthBody body, c<? super u<PreAuthResponse>> continuation);

    @o_2("api/v1/order/{trId}/complete")
    Object completeOrder(@i_2("Authorization") String token, @s_2("trId") String trId, @a_2 PreAuthBody body, c<? super u<PreAuthResponse>> continuation);

    @o_2("api/v1/accessEmaiKey")
    Object requestEmailKey(@i_2("Authorization") String token, @a_2 AccessEmailKeyBody body, c<? super u<AccessEmailKeyResponse>> continuation);

    @o_2("api/v1/accessEmailCode")
    Object requestEmailAccessCode(@i_2("Authorization") String token, @a_2 AccessEmailCodeBody body, c<? super u<AccessEmailCodeResponse>> continuation);

    /**
     * This path ends with a slash, unlike the others; keep it exactly as written.
     */
    @o_2("api/v1/event/")
    Object sendLog(@i_2("Authorization") String token, @a_2 LogBody body, c<? super u<InvalidEventResponse>> continuation);
}
