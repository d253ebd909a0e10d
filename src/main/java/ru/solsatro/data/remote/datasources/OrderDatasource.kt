/*
 * Wraps the API service's order, pre-authorization, completion and bank-card deletion calls as
 * suspend functions that run on the injected IO scope's context. Each call reads the saved key
 * anew and sends it as a Bearer header. It then turns the response into Return.Success with the
 * body, Return.Failure with the parsed error body, or Return.Error for anything thrown. The
 * methods share no mutable state, so they can be called in any order.
 */
package ru.solsatro.data.remote.datasources

import android.content.Context
import app.util.CommonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import network.ApiProvider
import ru.solsatro.data.Return
import ru.solsatro.data.remote.entities.linked_bank_cards.BankCardResponse
import ru.solsatro.data.remote.entities.order.CreateOrderBody
import ru.solsatro.data.remote.entities.order.CreateOrderResponse
import ru.solsatro.data.remote.entities.order.OrderInfoResponse
import ru.solsatro.data.remote.entities.order.PreAuthBody
import ru.solsatro.data.remote.entities.order.PreAuthResponse
import app.ui.util.AppUtils

class OrderDatasource(
    private val apiProvider: ApiProvider,
    private val scopeIo: CoroutineScope,
    private val appContext: Context,
    private val authHelper: AppUtils
) {
    /**
     * The key is looked up on every request rather than cached, so a key saved or replaced after
     * construction is used by the next call.
     */
    private fun authToken() = authHelper.getSavedKey(appContext)

    suspend fun fetchOrderInfo(orderId: String): Return<OrderInfoResponse> {
        // withContext suspends the caller until the block finishes and runs the request with
        // scopeIo's context elements, such as its dispatcher, taking precedence over the caller's.
        return withContext(scopeIo.coroutineContext) {
            try {
                val response = apiProvider.apiService().getOrderInfo("Bearer ${authToken()}", orderId)
                if (response.isSuccessful) {
                    // A successful response with a null body makes !! throw, and the catch below
                    // turns that into Return.Error rather than letting it escape.
                    Return.Success(response.body()!!)
                } else {
                    // On a non-success status, CommonUtils parses the error body into the Failure
                    // payload; a null error body also throws at !! and ends as Return.Error.
                    Return.Failure(CommonUtils.parseFailureResponse(response.errorBody()!!))
                }
            } catch (e: Exception) {
                // Any Exception thrown above, including I/O failures from the call, is returned as
                // a value instead of propagating to the caller.
                Return.Error(e)
            }
        }
    }

    suspend fun createOrder(body: CreateOrderBody): Return<CreateOrderResponse> {
        return withContext(scopeIo.coroutineContext) {
            try {
                val response = apiProvider.apiService().createOrder("Bearer ${authToken()}", body)
                if (response.isSuccessful) {
                    Return.Success(response.body()!!)
                } else {
                    Return.Failure(CommonUtils.parseFailureResponse(response.errorBody()!!))
                }
            } catch (e: Exception) {
                Return.Error(e)
            }
        }
    }

    suspend fun preAuthOrder(orderId: String, body: PreAuthBody): Return<PreAuthResponse> {
        return withContext(scopeIo.coroutineContext) {
            try {
                // orderId is sent together with the body; completeOrder below reuses the same
                // PreAuthBody and PreAuthResponse types.
                val response = apiProvider.apiService().createPreAuth("Bearer ${authToken()}", orderId, body)
                if (response.isSuccessful) {
                    Return.Success(response.body()!!)
                } else {
                    Return.Failure(CommonUtils.parseFailureResponse(response.errorBody()!!))
                }
            } catch (e: Exception) {
                Return.Error(e)
            }
        }
    }

    suspend fun completeOrder(orderId: String, body: PreAuthBody): Return<PreAuthResponse> {
        return withContext(scopeIo.coroutineContext) {
            try {
                // Sends the same body and response types as preAuthOrder, but through the
                // service's completeOrder call.
                val response = apiProvider.apiService().completeOrder("Bearer ${authToken()}", orderId, body)
                if (response.isSuccessful) {
                    Return.Success(response.body()!!)
                } else {
                    Return.Failure(CommonUtils.parseFailureResponse(response.errorBody()!!))
                }
            } catch (e: Exception) {
                Return.Error(e)
            }
        }
    }

    suspend fun deleteBankCardById(cardId: String): Return <BankCardResponse>{
        return withContext(scopeIo.coroutineContext) {
            try {
                // Only cardId is sent, with no request body, and the result follows the same
                // Success/Failure/Error mapping.
                val response = apiProvider.apiService().deleteBankCard("Bearer ${authToken()}", cardId)
                if (response.isSuccessful) {
                    Return.Success(response.body()!!)
                } else {
                    Return.Failure(CommonUtils.parseFailureResponse(response.errorBody()!!))
                }
            } catch (e: Exception) {
                Return.Error(e)
            }
        }
    }

}
