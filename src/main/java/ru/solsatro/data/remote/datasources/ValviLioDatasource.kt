/*
 * Fetches a DataResponse holding a list of ValviLioResponse items in one authenticated call, run
 * in the injected scope's coroutine context. The result is a Return holding success, a failure
 * parsed from the error body, or a caught exception.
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
import ru.solsatro.data.remote.entities.linked_bank_cards.ValviLioResponse

class ValviLioDatasource(
    private val apiProvider: ApiProvider,
    private val scope: CoroutineScope,
    private val context: Context,
    private val authHelper: AppUtils,
) {

    suspend fun fetchValviLio(): Return<DataResponse<List<ValviLioResponse>>> = withContext(scope.coroutineContext) {
        try {
            // Reads the saved key at call time, without a helper method, and sends it as a Bearer
            // header.
            val response = apiProvider.apiService().getValviLio("Bearer ${authHelper.getSavedKey(context)}")
            if (response.isSuccessful) {
                Return.Success(response.body()!!)
            } else {
                // A null error body makes !! throw here; that exception is caught below and
                // returned as Error.
                Return.Failure(CommonUtils.parseFailureResponse(response.errorBody()!!))
            }
        } catch (e: Exception) {
            Return.Error(e)
        }
    }
}
