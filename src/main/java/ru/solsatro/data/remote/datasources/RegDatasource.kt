/*
 * Wraps the API service's user fetch, registration and profile update calls as suspend functions
 * run on the injected IO scope's context. Each maps the response to Return.Success, to
 * Return.Failure with the parsed error body, or to Return.Error when anything throws. Fetch and
 * update authenticate with the key saved through authHelper, read anew on each call, while
 * registration uses a token passed in by the caller.
 */
package ru.solsatro.data.remote.datasources

import android.content.Context
import app.util.CommonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import network.ApiProvider
import ru.solsatro.data.Return
import ru.solsatro.data.remote.entities.post_body.UserBody
import ru.solsatro.data.remote.entities.post_body.UserProfileBody
import ru.solsatro.data.remote.entities.reg.PutUserInfoResponse
import ru.solsatro.data.remote.entities.reg.RegistrationResponse
import app.ui.util.AppUtils

class RegDatasource(
    private val apiProvider: ApiProvider,
    private val scopeIo: CoroutineScope,
    private val appContext: Context,
    private val authHelper: AppUtils
) {
    private fun authToken() = authHelper.getSavedKey(appContext)

    suspend fun getUserInformation(): Return<RegistrationResponse> {
        return withContext(scopeIo.coroutineContext) {
            try {
                val response = apiProvider.apiService().getUser("Bearer ${authToken()}")
                if (response.isSuccessful) {
                    // A null body on success throws at !! and ends up as Return.Error through the
                    // catch.
                    Return.Success(response.body()!!)
                } else {
                    Return.Failure(CommonUtils.parseFailureResponse(response.errorBody()!!))
                }
            } catch (e: Exception) {
                Return.Error(e)
            }
        }
    }

    suspend fun createUserAccount(token: String, body: UserBody): Return<RegistrationResponse> {
        return withContext(scopeIo.coroutineContext) {
            try {
                // Uses the caller-supplied token instead of authToken(), so this call does not
                // depend on what key, if any, is currently saved.
                val response = apiProvider.apiService().registerUser("Bearer $token", body)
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

    suspend fun putUserInformation(userId: Long, body: UserProfileBody): Return<PutUserInfoResponse>{
        return withContext(scopeIo.coroutineContext) {
            try {
                // userId is passed as a Long together with the profile body; the result type is
                // PutUserInfoResponse, not the RegistrationResponse the other two methods return.
                val response = apiProvider.apiService().updateUserProfile("Bearer ${authToken()}", userId, body)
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
