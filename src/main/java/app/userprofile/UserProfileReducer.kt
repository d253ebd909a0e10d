/*
 * Turns user-profile actions into a new UserProfileState, where ui pairs a loading flag with the
 * e-mail error text. A fetch or an edit starts loading, and their results stop it and fill
 * userProfileBody. Errors stop loading and record either the e-mail message or a global error, and
 * ClearData drops the error or resets everything except the profile.
 */
package app.userprofile

import app.mvi.Reducer
import ru.solsatro.data.remote.entities.post_body.UserProfileBody
import ru.solsatro.ui.entities.GlobalError
import ru.solsatro.ui.features.user_profile.UserProfileClearCases
import ru.solsatro.ui.features.user_profile.mvi.UserProfileState
import userprofile.ClearData
import userprofile.EditUserInfo
import userprofile.EditUserInfoSuccess
import userprofile.EmailError
import userprofile.FetchUserInfo
import userprofile.ShowError
import userprofile.UserInfoLoaded
import userprofile.UserProfileAction

/** The user-profile screen's reducer; the middleware does the network and validation work. */
class UserProfileReducer : Reducer<UserProfileState, UserProfileAction> {
    /**
     * ShowError stops loading but keeps the current e-mail error text. EditUserInfoSuccess
     * replaces only the e-mail in the stored body, so the name and phone stay as loaded.
     */
    override fun reduce(state: UserProfileState, action: UserProfileAction): UserProfileState =
        when (action) {
            // Both a fetch and an edit show loading and clear the e-mail error. FetchUserInfo is
            // matched by equality, EditUserInfo by type.
            FetchUserInfo, is EditUserInfo -> state.copy(ui = UserProfileUI(true, ""))
            is UserInfoLoaded -> state.copy(
                ui = UserProfileUI(false, ""),
                userProfileBody = UserProfileBody(action.email, action.fullName, action.phone)
            )
            is EditUserInfoSuccess -> state.copy(
                ui = UserProfileUI(false, ""),
                userProfileBody = state.userProfileBody.copy(email = action.email),
                isProfileEdited = true
            )
            is EmailError -> state.copy(ui = UserProfileUI(false, action.message))
            is ShowError -> state.copy(
                ui = UserProfileUI(false, state.ui.errorEmailString),
                errorCase = action.errorCase,
                globalError = GlobalError(action.title, action.button)
            )
            is ClearData -> when (action.cases) {
                // Clears only the error fields and leaves ui and the profile as they are. This
                // when has no else, so a new UserProfileClearCases value needs its own branch.
                UserProfileClearCases.CLEAR_ERROR_CASE -> state.copy(errorCase = null, globalError = null)
                // The loaded profile stays; the view model fetches it only once.
                UserProfileClearCases.LEAVE_SCREEN -> UserProfileState(userProfileBody = state.userProfileBody)
            }
            else -> state
        }
}
