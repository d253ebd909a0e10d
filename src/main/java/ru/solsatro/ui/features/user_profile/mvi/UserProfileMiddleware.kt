/*
 * Performs the side effects of profile actions and reports each outcome back to the store as a new
 * action. ValidateEmail trims and checks the address with the parser, and a valid result
 * dispatches EditUserInfo, which re-enters handle and sends the update through AuthApi.
 * FetchUserInfo loads the profile the same way. Network results become ShowError, UserInfoLoaded
 * or EditUserInfoSuccess, and the error texts come from string resources read through the held
 * Context.
 */
package ru.solsatro.ui.features.user_profile.mvi

import android.content.Context
import app.mvi.Middleware
import app.mvi.Store
import history.ValidationResult
import parser.CardKeysParser
import userprofile.EditUserInfo
import userprofile.EditUserInfoSuccess
import userprofile.EmailError
import userprofile.FetchUserInfo
import userprofile.ShowError
import userprofile.UserInfoLoaded
import userprofile.UserProfileAction
import userprofile.ValidateEmail
import ru.solsatro.R
import ru.solsatro.data.Return
import ru.solsatro.ui.entities.BaseErrorCases
import repository.AuthApi

class UserProfileMiddleware(
    private val api: AuthApi,
    private val repository: CardKeysParser,
    private val context: Context
) : Middleware<UserProfileState, UserProfileAction> {

    override suspend fun handle(
        action: UserProfileAction,
        state: UserProfileState,
        store: Store<UserProfileState, UserProfileAction>
    ) {
        // Any other action is ignored by this middleware.
        when (action) {
            is FetchUserInfo -> {
                fetchUserInfo(store)
            }
            is EditUserInfo -> {
                editUserInfo(action.email, store)
            }
            is ValidateEmail -> {
                val email = action.email.trim()

                when (repository.validate(email)){
                    ValidationResult.Empty -> {
                        store.dispatch(EmailError(
                            context.getString(R.string.error_email_empty_value)))
                    }
                    ValidationResult.Invalid -> {
                        store.dispatch(EmailError(
                            context.getString(R.string.error_email_invalid_value)))
                    }
                    is ValidationResult.Valid -> {
                        // The trimmed value is both checked and passed on; EditUserInfo
                        // comes back through handle and starts the update.
                        store.dispatch(EditUserInfo(email))
                    }
                }
            }
            else -> {}
        }
    }

    private suspend fun editUserInfo(
        email: String,
        store: Store<UserProfileState, UserProfileAction>
    ) {
        // A failed update is reported under FETCH_USER_INFO as well, so the UI cannot tell a
        // failed edit from a failed load by this case.
        val cases = BaseErrorCases.FETCH_USER_INFO
        // The profile body is taken from the store's current state
        val body = store.state.value.userProfileBody.copy(email = email)
        val profileInfo = api.updateProfile(body.phone, body)

        when (profileInfo) {
            is Return.Error -> {
                val title = context.getString(R.string.error_something_wrong)
                val button = context.getString(R.string.error_btn_try_again)
                store.dispatch(ShowError(cases, title, button))
            }
            is Return.Failure -> {
                // Only code 401 gets the token-error title, the auth-again button and the
                // INVALID_TOKEN case; every other failure code is treated like Return.Error.
                if (profileInfo.fail.code == 401){
                    val title = context.getString(R.string.error_incorrect_token)
                    val button = context.getString(R.string.error_btn_auth_again)
                    store.dispatch(ShowError(BaseErrorCases.INVALID_TOKEN, title, button))
                } else {
                    val title = context.getString(R.string.error_something_wrong)
                    val button = context.getString(R.string.error_btn_try_again)
                    store.dispatch(ShowError(cases, title, button))
                }
            }
            is Return.Success -> {
                // Carries the trimmed email that was sent, not a value read back from the server
                // response.
                store.dispatch(EditUserInfoSuccess(email))
            }
        }

    }

    private suspend fun fetchUserInfo(
        store: Store<UserProfileState, UserProfileAction>
    ) {
        val cases = BaseErrorCases.FETCH_USER_INFO
        // Takes no input from the current state, unlike editUserInfo.
        val profileInfo = api.getUserInfo()

        when (profileInfo) {
            is Return.Error -> {
                val title = context.getString(R.string.error_something_wrong)
                val button = context.getString(R.string.error_btn_try_again)
                store.dispatch(ShowError(cases, title, button))
            }
            is Return.Failure -> {
                if (profileInfo.fail.code == 401){
                    val title = context.getString(R.string.error_incorrect_token)
                    val button = context.getString(R.string.error_btn_auth_again)
                    store.dispatch(ShowError(BaseErrorCases.INVALID_TOKEN, title, button))
                } else {
                    val title = context.getString(R.string.error_something_wrong)
                    val button = context.getString(R.string.error_btn_try_again)
                    store.dispatch(ShowError(cases, title, button))
                }
            }
            is Return.Success -> {
                val response = profileInfo.data
                // Only email, fullName and phone are taken from the response; any other fields it
                // holds are dropped here.
                store.dispatch(UserInfoLoaded(response.email, response.fullName, response.phone))
            }
        }
    }
}
