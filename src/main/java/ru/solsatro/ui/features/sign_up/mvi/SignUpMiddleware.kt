/*
 * Handles sign-up events. A Validation event checks the email. If it passes and the state holds
 * args, a Registration event is dispatched. Registration registers the user, saves the key,
 * requests an email confirmation code and then dispatches navigation to the code-entry screen. Any
 * failed step dispatches ShowErrorMessage and ends the chain. All other events are ignored here.
 */
package ru.solsatro.ui.features.sign_up.mvi

import android.content.Context
import androidx.annotation.StringRes
import app.mvi.Middleware
import app.mvi.Store
import app.signup.events.NavigateToConfirmCode
import app.signup.events.Registration
import app.signup.events.ShowErrorMessage
import app.signup.events.SignUpEvent
import app.signup.events.Validation
import parser.CardKeysParser
import history.ValidationResult
import ru.solsatro.R
import ru.solsatro.data.Return
import ru.solsatro.data.remote.entities.auth.AccessEmailCodeResponse
import ru.solsatro.data.remote.entities.post_body.AccessEmailCodeBody
import ru.solsatro.data.remote.entities.post_body.UserBody
import ru.solsatro.ui.entities.args.ConfirmCodeArgs
import ru.solsatro.ui.entities.args.SignUpArgs
import repository.AuthApi
import repository.AuthRepository2
import app.ui.util.AppUtils

internal class SignUpMiddleware(
    private val authApi: AuthApi,
    private val authRepository: AuthRepository2,
    private val emailValidator: CardKeysParser,
    private val accountStorage: AppUtils,
    private val context: Context,
) : Middleware<SignUpState, SignUpEvent> {

    override suspend fun handle(action: SignUpEvent, state: SignUpState, store: Store<SignUpState, SignUpEvent>) {
        when (action) {
            is Validation -> {
                val email = validateEmailAndDispatchError(action.email, store)
                // If state.args is null, a valid email is dropped with no Registration and no
                // error message.
                if (email != null) state.args?.let { store.dispatch(Registration(email, it)) }
            }

            is Registration -> {
                fetchRegistration(action.email, action.args, store)
            }

            else -> {}
        }
    }

    private suspend fun validateEmailAndDispatchError(
        email: String,
        store: Store<SignUpState, SignUpEvent>
    ): String? {
        with(emailValidator.validate(email)) {
            // A Valid result supplies its own value. That value is passed on in place of the raw
            // input.
            if (this is ValidationResult.Valid)
                return this.value

            @StringRes
            val errorEmailResId = when (this) {
                ValidationResult.Empty -> R.string.error_email_empty_value
                ValidationResult.Invalid -> R.string.error_email_invalid_value
                else -> 0
            }

            val errorMessage = context.getString(errorEmailResId)

            store.dispatch(ShowErrorMessage(errorMessage))
        }
        // Null tells handle that an error has already been dispatched, so no Registration follows.
        return null
    }

    private suspend fun fetchRegistration(
        email: String,
        args: SignUpArgs,
        store: Store<SignUpState, SignUpEvent>
    ) {
        val body = UserBody(
            email = email,
            phone = args.phone
        )
        // Error shows a generic localized message. Failure carries its own message, which is shown
        // as is.
        when (val model = authApi.registerUser(args.key, body)) {
            is Return.Error -> {
                val errorMessage = context.getString(R.string.error_something_wrong)
                store.dispatch(ShowErrorMessage(errorMessage))
            }
            is Return.Failure -> {
                store.dispatch(ShowErrorMessage(model.fail.message))
            }
            is Return.Success -> {
                // The key is saved before the code request, so it stays stored even if that
                // request fails.
                accountStorage.saveKey(args.key, context)
                fetchConfirmEmailCode(email, args.phone, args.key, store)
            }
            else -> {}
        }
    }

    /**
     * Runs only after a successful registration. Phone and key are not sent in this request; they
     * are carried into the navigation args.
     */
    private suspend fun fetchConfirmEmailCode(
        email: String,
        phone: Long,
        key: String, store: Store<SignUpState, SignUpEvent>
    ) {
        when (val model: Return<AccessEmailCodeResponse> =
            authRepository.accessEmailCode(AccessEmailCodeBody(email))) {
            is Return.Error -> {
                val errorMessage = context.getString(R.string.error_something_wrong)
                store.dispatch(ShowErrorMessage(errorMessage))
            }
            is Return.Failure -> {
                store.dispatch(ShowErrorMessage(model.fail.message))
            }
            is Return.Success -> {
                // Arguments are positional, so their order must match ConfirmCodeArgs. Token and
                // code come from the successful response.
                val args = ConfirmCodeArgs(
                    false,
                    phone,
                    email,
                    key,
                    model.data.token,
                    model.data.code
                )
                store.dispatch(NavigateToConfirmCode(args))
            }
            else -> {}
        }
    }
}
