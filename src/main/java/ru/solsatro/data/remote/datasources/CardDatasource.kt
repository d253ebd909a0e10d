/*
 * Wraps four authenticated API calls (card info, card print info, a secure code string and an
 * order list) and turns each result into a Return. A call yields success, a failure parsed from
 * the error body, or a caught exception. Every call gets the saved key through getAuthToken, sends
 * it as a Bearer header, and runs in the injected scope's coroutine context.
 */
package ru.solsatro.data.remote.datasources

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import app.ui.util.AppUtils
import network.ApiProvider
import app.util.CommonUtils
import ru.solsatro.data.Return
import ru.solsatro.data.remote.entities.DataResponse
import ru.solsatro.data.remote.entities.card.CardInfoPrintResponse
import ru.solsatro.data.remote.entities.card.CardInfoResponse
import ru.solsatro.data.remote.entities.post_body.OrderListBody
import ru.solsatro.data.remote.order.OrderListResponse

class CardDatasource(
    private val apiProvider: ApiProvider,
    private val scope: CoroutineScope,
    private val context: Context,
    private val authHelper: AppUtils,
) {

    /**
     * Called on every request instead of being stored in a field, so each request sends whatever
     * getSavedKey returns at that moment.
     */
    private fun getAuthToken(): String = authHelper.getSavedKey(context)

    /**
     * A non-2xx response is parsed from its error body into Failure. Any exception thrown inside
     * try becomes Error, including the one from !! when a body is null.
     */
    suspend fun fetchCardInfo(code: String): Return<CardInfoResponse> = withContext(scope.coroutineContext) {
        try {
            val response = apiProvider.apiService().getCardInfo("Bearer ${getAuthToken()}", code)
            if (response.isSuccessful) {
                Return.Success(response.body()!!)
            } else {
                Return.Failure(CommonUtils.parseFailureResponse(response.errorBody()!!))
            }
        } catch (e: Exception) {
            Return.Error(e)
        }
    }

    suspend fun fetchCardInfoWithPrint(code: String): Return<CardInfoPrintResponse> = withContext(scope.coroutineContext) {
        try {
            // Same flow as fetchCardInfo, but sends the code to the print endpoint and returns the
            // print-specific response type.
            val response = apiProvider.apiService().getCardInfoByPrint("Bearer ${getAuthToken()}", code)
            if (response.isSuccessful) {
                Return.Success(response.body()!!)
            } else {
                Return.Failure(CommonUtils.parseFailureResponse(response.errorBody()!!))
            }
        } catch (e: Exception) {
            Return.Error(e)
        }
    }

    suspend fun fetchCardKeys(): Return<String> = withContext(scope.coroutineContext) {
        try {
            val response = apiProvider.apiService().requestSecureCode("Bearer ${getAuthToken()}")
            if (response.isSuccessful) {
                // Unwraps the data field, so callers receive only the string instead of its
                // wrapper object.
                Return.Success(response.body()!!.data)
            } else {
                Return.Failure(CommonUtils.parseFailureResponse(response.errorBody()!!))
            }
        } catch (e: Exception) {
            Return.Error(e)
        }
    }


    //// Карта - заказы
    suspend fun fetchOrderList(body: OrderListBody): Return<DataResponse<List<OrderListResponse>>> = withContext(scope.coroutineContext) {
        try {
            // Sends the filter body unchanged; on success the DataResponse wrapper around the list
            // is kept, unlike in fetchCardKeys.
            val response = apiProvider.apiService().getOrderList("Bearer ${getAuthToken()}", body)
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
