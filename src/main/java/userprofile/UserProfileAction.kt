package userprofile

import app.mvi.Action
import ru.solsatro.ui.entities.BaseErrorCases
import ru.solsatro.ui.features.user_profile.UserProfileClearCases

/** Every action the user-profile store accepts. */
interface UserProfileAction : Action

/** Loads the profile from the server. */
object FetchUserInfo : UserProfileAction

/** The server's profile: only these three fields reach the state. */
data class UserInfoLoaded(val email: String, val fullName: String, val phone: Long) : UserProfileAction

/** Checks a typed e-mail; a valid one becomes [EditUserInfo]. */
data class ValidateEmail(val email: String) : UserProfileAction

/** Saves the e-mail on the server. */
data class EditUserInfo(val email: String) : UserProfileAction

data class EditUserInfoSuccess(val email: String) : UserProfileAction

/** The message shown under the e-mail field. */
data class EmailError(val message: String) : UserProfileAction

data class ShowError(val errorCase: BaseErrorCases, val title: String, val button: String) : UserProfileAction

data class ClearData(val cases: UserProfileClearCases) : UserProfileAction
