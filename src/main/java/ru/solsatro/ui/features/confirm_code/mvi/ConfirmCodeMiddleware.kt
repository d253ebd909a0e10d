/*
 * Drives the confirm-code screen by turning each incoming action into repository calls and
 * follow-up actions that it dispatches back into the same store. The entry point is handle, which
 * sends codes to validateCode and then to the phone or email flow, and routes resends to the SMS
 * or email helper. Every helper ends by dispatching an error, a token or a navigation action. A
 * single countdown timer is shared by all actions: StartTimer cancels any running countdown before
 * starting a new one, and both StopTimer and Navigate cancel it.
 */
package ru.solsatro.ui.features.confirm_code.mvi

import android.content.Context
import app.confirmcode.ConfirmCodeAction
import auth.AuthType
import entities.ConfirmCodeNavigation
import app.mvi.Middleware
import app.mvi.Store
import repository.AuthRepository2
import ru.solsatro.R
import ru.solsatro.data.Return
import ru.solsatro.data.remote.entities.auth.AccessCodeResponse
import ru.solsatro.data.remote.entities.auth.AccessEmailCodeResponse
import ru.solsatro.data.remote.entities.auth.AccessKeyResponse
import ru.solsatro.data.remote.entities.post_body.AccessCodeBody
import ru.solsatro.data.remote.entities.post_body.AccessEmailCodeBody
import ru.solsatro.data.remote.entities.post_body.AccessEmailKeyBody
import ru.solsatro.ui.core.redux.BaseStore
import ru.solsatro.ui.entities.args.ConfirmCodeArgs
import ru.solsatro.ui.entities.args.SignUpArgs
import timer.TimerProvider
import app.ui.util.AppUtils
import app.galvaren.types.ResponseType

/**
 * Only session, timer, api and context are used in the methods below; session stores the access
 * key for registered users.
 */
class ConfirmCodeMiddleware(
    val api: AuthRepository2,
    val validator: AppUtils,
    val session: AppUtils,
    val timer: TimerProvider,
    val context: Context
) : Middleware<ConfirmCodeState, ConfirmCodeAction> {
    /**
     * Returns the code only if it is exactly five characters and Integer.parseInt accepts it;
     * otherwise it dispatches ShowError and returns null. For example, "12345" is returned, "1234"
     * gives EmptyType and an error without a localized message, and "12a45" throws, gives NullType
     * and shows the incorrect-value string.
     */
    suspend fun validateCode(
        code: String?,
        store: Store<ConfirmCodeState, ConfirmCodeAction>
    ): String? {
        val validation: ResponseType<*> = try {
            if (code != null && code.length == 5) {
                // parsed only to make sure the code is numeric
                Integer.parseInt(code)
                ResponseType.VerifiedCodeType(code)
            } else {
                ResponseType.EmptyType.instance
            }
        } catch (e: NumberFormatException) {
            ResponseType.NullType.instance
        }

        when (validation) {
            is ResponseType.VerifiedCodeType -> {
                return validation.code
            }
            is ResponseType.EmptyType -> {
                store.dispatch(ConfirmCodeAction.ShowError(""))
            }
            is ResponseType.NullType -> {
                val errorMessage = context.getString(R.string.error_code_incorrect_value)
                store.dispatch(ConfirmCodeAction.ShowError(errorMessage))
            }
        }
        // Reached only from the two error branches, because the verified branch has already
        // returned.
        return null
    }

    /**
     * Sends the code with the phone and token taken from the screen args. The navigation target
     * depends on whether the server reports the phone as already registered.
     */
    suspend fun fetchAuth(
        code: String,
        args: ConfirmCodeArgs,
        store: Store<ConfirmCodeState, ConfirmCodeAction>
    ) {
        val params = AccessCodeBody(code, args.phone, args.token)
        val response = api.accessCode(params)

        when (response) {
            is Return.Error -> store.dispatch(
                ConfirmCodeAction.ShowError(
                    response.exception.message ?: ""
                )
            )
            is Return.Failure -> store.dispatch(ConfirmCodeAction.ShowError(response.fail.message))
            is Return.Success -> {
                // The cast assumes a successful accessCode result carries an AccessKeyResponse;
                // any other type would throw ClassCastException.
                val responseData = response.data as AccessKeyResponse
                val signUpArgs = SignUpArgs(responseData.key, args.phone)
                val navigation = if (responseData.isRegistered) {
                    // The key is saved only on the Home path; on the sign-up path it travels
                    // inside SignUpArgs instead.
                    session.saveKey(responseData.key, context)
                    ConfirmCodeNavigation.Home
                } else {
                    ConfirmCodeNavigation.SignUp(signUpArgs)
                }
                store.dispatch(ConfirmCodeAction.Navigate(navigation))
            }
        }
    }

    /**
     * Requests a fresh SMS code. On success it hands the new token to the store through
     * TokenReceived; other outcomes only show an error.
     */
    suspend fun resendSMSCode(phone: Long, store: Store<ConfirmCodeState, ConfirmCodeAction>) {
        val response = api.requestAccessCode(phone)

        when (response) {
            is Return.Error -> {
                val errorMessage = context.getString(R.string.error_something_wrong)
                store.dispatch(ConfirmCodeAction.ShowError(errorMessage))
            }
            is Return.Failure -> store.dispatch(ConfirmCodeAction.ShowError(response.fail.message))
            is Return.Success -> {
                val data = response.data as AccessCodeResponse
                store.dispatch(ConfirmCodeAction.TokenReceived(data.token))
            }
        }
    }

    /**
     * Reads args from the current store state and returns without dispatching anything if they are
     * missing. A null code, as sent by ConfirmEmail, is posted as an empty code.
     */
    suspend fun confirmEmail(
        code: String?,
        store: Store<ConfirmCodeState, ConfirmCodeAction>
    ) {
        val args = store.state.value.args ?: return
        val params = AccessEmailKeyBody(code.orEmpty(), args.email.orEmpty(), args.token)
        val response = api.accessEmailKey(params)

        when (response) {
            is Return.Error -> {
                val errorMessage = context.getString(R.string.error_something_wrong)
                store.dispatch(ConfirmCodeAction.ShowError(errorMessage))
            }
            is Return.Failure -> store.dispatch(ConfirmCodeAction.ShowError(response.fail.message))
            is Return.Success -> {
                // A successful email confirmation leaves the screen, which in turn stops the timer
                // through the Navigate branch of handle.
                store.dispatch(ConfirmCodeAction.Navigate(ConfirmCodeNavigation.Back))
            }
        }
    }

    /**
     * Email counterpart of resendSMSCode; a null email is sent as an empty one.
     */
    suspend fun resendEmailCode(
        email: String?,
        store: Store<ConfirmCodeState, ConfirmCodeAction>
    ) {
        val response = api.accessEmailCode(AccessEmailCodeBody(email.orEmpty()))

        when (response) {
            is Return.Error -> {
                val errorMessage = context.getString(R.string.error_something_wrong)
                store.dispatch(ConfirmCodeAction.ShowError(errorMessage))
            }
            is Return.Failure -> store.dispatch(ConfirmCodeAction.ShowError(response.fail.message))
            is Return.Success -> {
                val data = response.data as AccessEmailCodeResponse
                store.dispatch(ConfirmCodeAction.TokenReceived(data.token))
            }
        }
    }

    override suspend fun handle(
        action: ConfirmCodeAction,
        state: ConfirmCodeState,
        store: Store<ConfirmCodeState, ConfirmCodeAction>
    ) {
        when(action) {
            is ConfirmCodeAction.SetArgs -> {
                // The description template is picked by isLoginCase, while code submission below
                // is routed by state.authType.
                val description = if (action.args.isLoginCase()) {
                    context.getString(R.string.confirm_sms_code_description, action.args.phone.toString())
                } else {
                    context.getString(R.string.confirm_email_code_description, action.args.email)
                }
                store.dispatch(ConfirmCodeAction.Description(description))
                // Email validity is dispatched only when an email is present at all; a null email
                // dispatches neither action.
                action.args.email?.let { email ->
                    store.dispatch(if (email.isEmpty()) ConfirmCodeAction.EmailInvalid else ConfirmCodeAction.EmailValid)
                }
                store.dispatch(ConfirmCodeAction.StartTimer)
            }
            is ConfirmCodeAction.CodeEntered -> {
                // Only a code that passed validation proceeds. The phone flow also needs args, and
                // a null authType drops the code without any feedback.
                validateCode(action.code, store)?.let { code ->
                    when (state.authType) {
                        is AuthType.Phone -> state.args?.let { fetchAuth(code, it, store) }
                        is AuthType.Email -> confirmEmail(code, store)
                        null -> Unit
                    }
                }
            }
            is ConfirmCodeAction.ConfirmEmail -> {
                confirmEmail(null, store)
            }
            is ConfirmCodeAction.Resend -> {
                // Does nothing if args are missing. Otherwise the timer restarts after the request
                // finishes, whether it succeeded or failed.
                state.args?.let { args ->
                    if (args.isLoginCase()) {
                        resendSMSCode(args.phone, store)
                    } else {
                        resendEmailCode(args.email, store)
                    }
                    store.dispatch(ConfirmCodeAction.StartTimer)
                }
            }
            is ConfirmCodeAction.StartTimer -> {
                // Cancelling first keeps repeated StartTimer actions from leaving two countdowns
                // dispatching ticks into the store.
                timer.cancelTimer()
                // Runs for 60000 ms, which is 60 seconds. Each tick forwards its value as
                // TimerTick, and the finish callback dispatches StopTimer, which cancels the
                // timer.
                timer.startTimer(
                    millis = 60000L,
                    onTickAction = { t ->
                        store.dispatch(ConfirmCodeAction.TimerTick(t))
                    },
                    onFinishAction = {
                        store.dispatch(ConfirmCodeAction.StopTimer)
                    }
                )
            }
            is ConfirmCodeAction.StopTimer -> timer.cancelTimer()
            is ConfirmCodeAction.Navigate -> store.dispatch(ConfirmCodeAction.StopTimer)
            else -> Unit
        }
    }
}
