/*
 * Wraps the linked-card endpoints of the API service in suspend calls that return a Return value
 * instead of throwing. Each method reads the saved key through getAuthToken, sends it as a Bearer
 * header and runs the request in scopeIo's coroutine context. The outcome then maps to one of
 * three cases: Success with the body or true, Failure with the parsed error body when the response
 * is not successful, or Error with any exception caught. The methods share only the injected
 * collaborators, so they can be called in any order.
 */
package ru.solsatro.data.remote.datasources

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import app.ui.util.AppUtils
import app.util.CommonUtils
import network.ApiProvider
import ru.solsatro.data.Return
import ru.solsatro.data.remote.entities.DataResponse
import ru.solsatro.data.remote.entities.linked_cards.GalvaRenResponse
import ru.solsatro.data.remote.entities.post_body.AddLinkedCardBody
import ru.solsatro.data.remote.entities.post_body.GalvaRenBody

class GalvaRenDatasource(
    val apiClientProvider: ApiProvider,
    val scopeIo: CoroutineScope,
    val context: Context,
    val authTokenProvider: AppUtils
) {

    /**
     * The key is read again on every request, so a key saved after construction is used by the
     * next call.
     */
    fun getAuthToken(): String = authTokenProvider.getSavedKey(context)

    suspend fun fetchGalvaRenList(): Return<DataResponse<List<GalvaRenResponse>>> = withContext(scopeIo.coroutineContext) {
        try {
            val response = apiClientProvider.apiService().getGalvaRen("Bearer ${getAuthToken()}")
            // If a successful response has a null body, the !! throws and the catch returns
            // Return.Error rather than Success; a failed response with no error body ends the same
            // way.
            if (response.isSuccessful()) Return.Success(response.body()!!) else Return.Failure(CommonUtils.parseFailureResponse(response.errorBody()!!))
        } catch (ex: Exception) { Return.Error(ex) }
    }

    suspend fun postLinkedCard(galvaRenBody: GalvaRenBody): Return<GalvaRenResponse> = withContext(scopeIo.coroutineContext) {
        try {
            val response = apiClientProvider.apiService().addGalvaRen("Bearer ${getAuthToken()}", galvaRenBody)
            if (response.isSuccessful()) Return.Success(response.body()!!) else Return.Failure(CommonUtils.parseFailureResponse(response.errorBody()!!))
        }catch (e: Exception){ Return.Error(e) }
    }

    suspend fun deleteLinkedCard(linkedCardId: String): Return<Boolean> = withContext(scopeIo.coroutineContext) {
        try {
            val response = apiClientProvider.apiService().deleteLinkedCard("Bearer ${getAuthToken()}", linkedCardId)
            // Delete and block never read the response body and report only true on success.
            if (response.isSuccessful()) Return.Success(true) else Return.Failure(CommonUtils.parseFailureResponse(response.errorBody()!!))
        } catch (e: Exception) { Return.Error(e) }
    }

    suspend fun blockLinkedCard(linkedCardId: String): Return<Boolean> = withContext(scopeIo.coroutineContext) {
        try {
            val response = apiClientProvider.apiService().patchLinkedCard("Bearer ${getAuthToken()}", linkedCardId)
            if (response.isSuccessful()) Return.Success(true) else Return.Failure(CommonUtils.parseFailureResponse(response.errorBody()!!))
        } catch (e: Exception) { Return.Error(e) }
    }

    suspend fun editLinkedCard(linkedCardId: String, addLinkedCardBody: AddLinkedCardBody): Return<GalvaRenResponse> = withContext(scopeIo.coroutineContext) {
        try {
            val response = apiClientProvider.apiService().updateLinkedCard("Bearer ${getAuthToken()}", addLinkedCardBody, linkedCardId)
            if (response.isSuccessful()) Return.Success(response.body()!!) else Return.Failure(CommonUtils.parseFailureResponse(response.errorBody()!!))
        } catch (e: Exception) { Return.Error(e) }
    }

}
