/*
 * Declares the suspending sign-in calls: asking for an SMS code for a phone, trading a code body
 * for an access key, two e-mail confirmation steps, and reading client info. Each answer comes
 * wrapped in Return, and the interface itself fixes no order between the calls.
 */
package repository

import ru.solsatro.data.Return
import ru.solsatro.data.remote.entities.auth.AccessCodeResponse
import ru.solsatro.data.remote.entities.auth.AccessEmailCodeResponse
import ru.solsatro.data.remote.entities.auth.AccessEmailKeyResponse
import ru.solsatro.data.remote.entities.auth.AccessKeyResponse
import ru.solsatro.data.remote.entities.auth.ClientInfoResponse
import ru.solsatro.data.remote.entities.post_body.AccessCodeBody
import ru.solsatro.data.remote.entities.post_body.AccessEmailCodeBody
import ru.solsatro.data.remote.entities.post_body.AccessEmailKeyBody

/** Sign-in by SMS code and e-mail confirmation; implemented by data.remote AuthRepository. */
interface AuthRepository2 {
    suspend fun accessCode(body: AccessCodeBody): Return<AccessKeyResponse>
    /**
     * The phone travels as a Long number, not as a String.
     */
    suspend fun requestAccessCode(phone: Long): Return<AccessCodeResponse>
    suspend fun accessEmailCode(body: AccessEmailCodeBody): Return<AccessEmailCodeResponse>
    suspend fun accessEmailKey(body: AccessEmailKeyBody): Return<AccessEmailKeyResponse>
    suspend fun fetchClientInfo(): Return<ClientInfoResponse>
}
