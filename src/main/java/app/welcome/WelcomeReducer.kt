/*
 * Maps welcome-screen auth actions to copies of WelcomeState, tracking a loading flag, error text,
 * the access-code response and the server phone. It also works as a container factory.
 */
package app.welcome

import app.mvi.Reducer
import java.util.ArrayList

import ru.solsatro.ui.features.welcome.mvi.WelcomeState

import containers.EmptyContainerFactory

class WelcomeReducer : Reducer<WelcomeState, WelcomeAction>, EmptyContainerFactory {
    /**
     * Both failure actions turn loading off and set errorMsg. Dismiss clears only the message,
     * while ClearError resets its fields to false, null, empty and 0L. PhoneValidation, Resend and
     * any unmatched action return the state unchanged.
     */
    override fun reduce(
        state: WelcomeState,
        action: WelcomeAction
    ): WelcomeState = when (action) {
        is AuthRequested -> state.copy(isLoading = true)

        is AuthSucceeded -> state.copy(
            isLoading = false,
            accessCodeResponse = action.args,
            serverPhone = action.phone
        )

        is AuthFailed -> state.copy(
            isLoading = false,
            errorMsg = action.errorMessage
        )

        is InvalidPhoneError -> state.copy(
            isLoading = false,
            errorMsg = action.errorMessage
        )

        is Dismiss -> state.copy(errorMsg = "")

        is ClearError -> state.copy(
            isLoading = false,
            accessCodeResponse = null,
            errorMsg = "",
            serverPhone = 0L
        )

        is PhoneValidation, is Resend -> state
        else -> state
    }

    /**
     * Each call returns a fresh, empty ArrayList.
     */
    override fun create(): Any = ArrayList<Any?>()
}
