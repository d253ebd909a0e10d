/*
 * Declares three suspending calls: registering a user under a login with a UserBody, reading the
 * user's info, and updating the profile for a user id. Each answer comes wrapped in Return.
 */
package repository

import ru.solsatro.data.Return
import ru.solsatro.data.remote.entities.post_body.UserBody
import ru.solsatro.data.remote.entities.post_body.UserProfileBody
import ru.solsatro.data.remote.entities.reg.PutUserInfoResponse
import ru.solsatro.data.remote.entities.reg.RegistrationResponse

/** The user's profile; implemented by data.remote RegRepository. */
interface AuthApi {
    /**
     * The login goes beside the body, not inside it.
     */
    suspend fun registerUser(login: String, body: UserBody): Return<RegistrationResponse>
    suspend fun getUserInfo(): Return<RegistrationResponse>
    suspend fun updateProfile(userId: Long, body: UserProfileBody): Return<PutUserInfoResponse>
}
