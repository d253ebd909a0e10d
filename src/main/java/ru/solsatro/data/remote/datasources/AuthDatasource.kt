/*
 * Wraps the API service's authentication requests as suspend functions that each return a Return.
 * A response with a 2xx status gives Success with its body. Any other status gives Failure with
 * the error body parsed by CommonUtils, and any thrown exception gives Error. Each request runs in
 * scopeIo's coroutine context. The email-code, email-key and client-info requests send a Bearer
 * header built from the key in tokenStore, read fresh on each call. The access-code and access-key
 * requests send no header, so they can run before any key exists.
 */
package ru.solsatro.data.remote.datasources

import android.content.Context
import network.ApiProvider
import app.util.CommonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import ru.solsatro.data.Return
import ru.solsatro.data.remote.entities.auth.AccessCodeResponse
import ru.solsatro.data.remote.entities.auth.AccessEmailCodeResponse
import ru.solsatro.data.remote.entities.auth.AccessEmailKeyResponse
import ru.solsatro.data.remote.entities.auth.AccessKeyResponse
import ru.solsatro.data.remote.entities.auth.ClientInfoResponse
import ru.solsatro.data.remote.entities.post_body.AccessCodeBody
import ru.solsatro.data.remote.entities.post_body.AccessEmailCodeBody
import ru.solsatro.data.remote.entities.post_body.AccessEmailKeyBody
import app.ui.util.AppUtils

class AuthDatasource(
    private val apiProvider: ApiProvider,
    private val scopeIo: CoroutineScope,
    private val context: Context,
    private val tokenStore: AppUtils
    ) {

    /**
     * Nothing is cached here: each call asks tokenStore again with the held context, so a key
     * saved later is used by the next request.
     */
    fun getToken(): String{
        return tokenStore.getSavedKey(context)
    }

    /**
     * Sends only the id, with no auth header. If a successful response has a null body, the !!
     * throws and the catch turns it into Return.Error.
     */
    suspend fun fetchAccessCode(id:Long) :Return<AccessCodeResponse> = withContext(scopeIo.coroutineContext) {
        return@withContext try {
            val response = apiProvider
                .apiService()
                .requestAccessCode(id)
            if (response.isSuccessful)
                Return.Success(response.body()!!)
            else
                Return.Failure(CommonUtils.parseFailureResponse(response.errorBody()!!))
        } catch (e: Exception) {
            Return.Error(e)
        }
    }

    /**
     * The header string is rebuilt per call, so it reflects whatever key is saved at that moment.
     */
    suspend fun fetchAccessEmailCode(body: AccessEmailCodeBody): Return<AccessEmailCodeResponse> = withContext(scopeIo.coroutineContext) {
            return@withContext try {
                val response = apiProvider
                    .apiService()
                    .requestEmailAccessCode("Bearer " + getToken(),body)

                if (response.isSuccessful)
                    Return.Success(response.body()!!)
                else
                    Return.Failure(CommonUtils.parseFailureResponse(response.errorBody()!!))

            } catch (e: Exception) {
                Return.Error(e)
            }
        }

    /**
     * Follows the same flow as fetchAccessEmailCode and differs only in endpoint and response
     * type.
     */
    suspend fun fetchAccessEmailKey(body: AccessEmailKeyBody): Return<AccessEmailKeyResponse> = withContext(scopeIo.coroutineContext) {
            return@withContext try {
                val response = apiProvider
                    .apiService()
                    .requestEmailKey("Bearer " + getToken(),body)
                if (response.isSuccessful)
                    Return.Success(response.body()!!)
                else
                    Return.Failure(CommonUtils.parseFailureResponse(response.errorBody()!!))

            } catch (e: Exception) {
                Return.Error(e)
            }

    }

    /**
     * Posts an AccessCodeBody with no token, like fetchAccessCode.
     */
    suspend fun fetchAccessKey(body: AccessCodeBody ): Return<AccessKeyResponse> = withContext(scopeIo.coroutineContext) {
            return@withContext try {
                val response = apiProvider
                    .apiService()
                    .requestAccessKey(body)

                if (response.isSuccessful)
                    Return.Success(response.body()!!)
                else
                    Return.Failure(CommonUtils.parseFailureResponse(response.errorBody()!!))

            } catch (e: Exception) {
                Return.Error(e)
            }
        }

    /**
     * A failed response with a null error body makes the !! throw, so that case ends as Error
     * rather than Failure.
     */
    suspend fun fetchClientInfo(): Return<ClientInfoResponse> = withContext(scopeIo.coroutineContext) {
            return@withContext try {
                val response = apiProvider
                    .apiService()
                    .getClientInfo("Bearer "+ getToken())
                if (response.isSuccessful)
                    Return.Success(response.body()!!)
                else
                    Return.Failure(CommonUtils.parseFailureResponse(response.errorBody()!!))

            } catch (e: Exception) {
                Return.Error(e)
            }
    }
}
