/*
 * Reduces each ConfirmCodeAction into a copy of ConfirmCodeState and never changes the state it is
 * given. Loading starts on CodeEntered and ends on Navigate or ShowError. The resend timer runs in
 * three steps: StartTimer hides the resend button, TimerTick writes the countdown text, and
 * StopTimer shows the button again. Reset clears args, the navigation case and all UI fields
 * together.
 */
package app.confirmcode

import app.mvi.Reducer
import auth.AuthType
import auth.ConfirmCodeCases
import entities.ConfirmCodeNavigation
import ru.solsatro.ui.features.confirm_code.domain.ConfirmCodeUIState
import ru.solsatro.ui.features.confirm_code.mvi.ConfirmCodeState

class ConfirmCodeReducer : Reducer<ConfirmCodeState, ConfirmCodeAction> {

    override fun reduce(state: ConfirmCodeState, action: ConfirmCodeAction): ConfirmCodeState {
        return when (action) {
            is ConfirmCodeAction.SetArgs -> {
                // The whole args object is replaced, so a token set earlier by TokenReceived is
                // lost. authType comes from the new args: a login case gives Phone and any other
                // case gives Email.
                state.copy(
                    args = action.args,
                    authType = if (action.args.isLoginCase()) AuthType.Phone else AuthType.Email
                )
            }

            is ConfirmCodeAction.Navigate -> {
                // Navigate ends loading and turns the navigation target into a ConfirmCodeCases
                // value for the screen to act on.
                state.copy(
                    ui = state.ui.copy(isLoading = false),
                    confirmCodeCases = when (val navigation = action.navigation) {
                        // This when is an expression with no else, so a new ConfirmCodeNavigation
                        // case will not compile until it is mapped here.
                        ConfirmCodeNavigation.Home -> ConfirmCodeCases.ToBiometry
                        // SignUp passes its own args into ToSignUp, while Home and Back map to
                        // fixed cases.
                        ConfirmCodeNavigation.Back -> ConfirmCodeCases.ConfirmedEmail
                        is ConfirmCodeNavigation.SignUp -> ConfirmCodeCases.ToSignUp(navigation.args)
                    }
                )
            }

            is ConfirmCodeAction.CodeEntered -> {
                // Entering a code starts loading; the answer or an error ends it.
                state.copy(
                    ui = state.ui.copy(
                        isLoading = true
                    )
                )
            }

            is ConfirmCodeAction.TokenReceived -> {
                // With null args the new token is dropped, because the safe call leaves args null.
                state.copy(
                    args = state.args?.copy(
                        token = action.token
                    )
                )
            }

            is ConfirmCodeAction.StartTimer -> {
                // Starting the timer hides the resend button and resets its text to "00:00".
                // TimerTick overwrites it later.
                state.copy(
                    ui = state.ui.copy(
                        isRepeatBtShow = false,
                        timerValue = "00:00"
                    )
                )
            }

            is ConfirmCodeAction.ShowError -> {
                // Only Reset clears errorMessage again, so a later CodeEntered or TimerTick leaves
                // the old message in place.
                state.copy(
                    ui = state.ui.copy(
                        isLoading = false,
                        errorMessage = action.message
                    )
                )
            }

            is ConfirmCodeAction.StopTimer -> {
                // StopTimer only shows the resend button, and timerValue keeps the last value
                // written by TimerTick.
                state.copy(
                    ui = state.ui.copy(
                        isRepeatBtShow = true
                    )
                )

            }

            is ConfirmCodeAction.Description -> {
                state.copy(
                    ui = state.ui.copy(
                        description = action.text
                    )
                )
            }

            is ConfirmCodeAction.EmailValid, is ConfirmCodeAction.EmailInvalid -> {
                // Both email results share one branch. EmailValid sets isConfirmBtShow to true and
                // EmailInvalid sets it to false.
                state.copy(
                    ui = state.ui.copy(
                        isConfirmBtShow = action is ConfirmCodeAction.EmailValid
                    )
                )
            }

            is ConfirmCodeAction.TimerTick -> {
                state.copy(
                    ui = state.ui.copy(
                        timerValue = action.time
                    )
                )
            }

            is ConfirmCodeAction.Reset -> {
                // Reset keeps no UI values: timer, error and button fields all return to the
                // defaults of ConfirmCodeUIState.
                state.copy(
                    args = null,
                    confirmCodeCases = null,
                    ui = ConfirmCodeUIState()
                )
            }

            else -> {
                // Any other action returns the same state object unchanged.
                state
            }
        }
    }
}
