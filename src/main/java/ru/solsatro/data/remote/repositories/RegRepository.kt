/*
 * Implements AuthApi by passing registration, user-info and profile-update calls straight to
 * RegDatasource. Each call runs with withContext inside the coroutine context of the injected
 * scopeIo. The datasource's Return result goes back to the caller unchanged, so success and
 * failure handling happen elsewhere.
 */
package ru.solsatro.data.remote.repositories

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import ru.solsatro.data.Return
import ru.solsatro.data.remote.datasources.RegDatasource
import ru.solsatro.data.remote.entities.post_body.UserBody
import ru.solsatro.data.remote.entities.post_body.UserProfileBody
import ru.solsatro.data.remote.entities.reg.PutUserInfoResponse
import ru.solsatro.data.remote.entities.reg.RegistrationResponse
import repository.AuthApi

class RegRepository(
    private val regDatasource: RegDatasource,
    private val scopeIo: CoroutineScope
) : AuthApi {

    override suspend fun registerUser(
        login: String,
        body: UserBody
    ): Return<RegistrationResponse> = withContext(scopeIo.coroutineContext) {
        regDatasource.createUserAccount(login, body)
    }

    override suspend fun getUserInfo(): Return<RegistrationResponse> = withContext(scopeIo.coroutineContext) {
        regDatasource.getUserInformation()
    }

    /**
     * The userId and body are forwarded as given, and no checks are made here before the
     * datasource call.
     */
    override suspend fun updateProfile(
        userId: Long,
        body: UserProfileBody
    ): Return<PutUserInfoResponse> = withContext(scopeIo.coroutineContext) {
        regDatasource.putUserInformation(userId, body)
    }
}
