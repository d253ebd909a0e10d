/*
 * Sends one log event to the API service: the case and body are wrapped into a LogBody, and the
 * saved key is attached as a Bearer header, in scopeIo's coroutine context.
 */
package ru.solsatro.data.remote.datasources

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import logging.LoggingBody
import app.ui.util.AppUtils
import app.util.CommonUtils
import network.ApiProvider
import ru.solsatro.data.Return
import ru.solsatro.data.remote.entities.post_body.LogBody
import ru.solsatro.data.remote.entities.post_body.LoggingCase

class LoggingSrvDatasource(
    val apiClientProvider: ApiProvider,
    val scopeIo: CoroutineScope,
    val context: Context,
    val authTokenProvider: AppUtils
) {

    suspend fun sendLogs(lc: LoggingCase, lb: LoggingBody): Return<Boolean> = withContext(scopeIo.coroutineContext) {
        try {
            val resBody = LogBody(event = lc, body = lb)
            val response = apiClientProvider.apiService().sendLog("Bearer ${authTokenProvider.getSavedKey(context)}", resBody)
            if (response.isSuccessful()) Return.Success(true) else Return.Failure(CommonUtils.parseFailureResponse(response.errorBody()!!))
        }catch (e: Exception){
            // Exceptions raised in the try block, including a missing error body on a failed
            // response, come back as Return.Error, so the caller gets a result instead of an
            // exception.
            Return.Error(e)
        }
    }

}
