/*
 * Implements AuthRepository2 by forwarding each call to AuthDatasource, switching to the coroutine
 * context of the injected scopeIo first. Every method suspends the caller, runs the matching
 * datasource fetch in that context and hands back its Return wrapper unchanged, so success and
 * failure are whatever the datasource puts in Return. The class keeps no state beyond its two
 * constructor dependencies.
 */
package ru.solsatro.data.remote.repositories

import repository.AuthRepository2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import ru.solsatro.data.Return
import ru.solsatro.data.remote.datasources.AuthDatasource
import ru.solsatro.data.remote.entities.auth.AccessCodeResponse
import ru.solsatro.data.remote.entities.auth.AccessEmailCodeResponse
import ru.solsatro.data.remote.entities.auth.AccessEmailKeyResponse
import ru.solsatro.data.remote.entities.auth.AccessKeyResponse
import ru.solsatro.data.remote.entities.auth.ClientInfoResponse
import ru.solsatro.data.remote.entities.post_body.AccessCodeBody
import ru.solsatro.data.remote.entities.post_body.AccessEmailCodeBody
import ru.solsatro.data.remote.entities.post_body.AccessEmailKeyBody

class AuthRepository(
    private val authDatasource: AuthDatasource,
    private val scopeIo: CoroutineScope,
) : AuthRepository2 {

    override suspend fun accessCode(body: AccessCodeBody): Return<AccessKeyResponse> {
        // Passing the scope's whole context supplies its dispatcher and also its Job, tying the
        // call to scopeIo's lifetime.
        return withContext(scopeIo.coroutineContext) {
            authDatasource.fetchAccessKey(body)
        }
    }

    /**
     * The Long key goes to the datasource as is, with no check here.
     */
    override suspend fun requestAccessCode(accessKey: Long): Return<AccessCodeResponse> {
        return withContext(scopeIo.coroutineContext) {
            authDatasource.fetchAccessCode(accessKey)
        }
    }

    override suspend fun fetchClientInfo(): Return<ClientInfoResponse> {
        return withContext(scopeIo.coroutineContext) {
            authDatasource.fetchClientInfo()
        }
    }

    override suspend fun accessEmailCode(body: AccessEmailCodeBody): Return<AccessEmailCodeResponse> {
        return withContext(scopeIo.coroutineContext) {
            authDatasource.fetchAccessEmailCode(body)
        }
    }

    override suspend fun accessEmailKey(body: AccessEmailKeyBody): Return<AccessEmailKeyResponse> {
        return withContext(scopeIo.coroutineContext) {
            authDatasource.fetchAccessEmailKey(body)
        }
    }
}
