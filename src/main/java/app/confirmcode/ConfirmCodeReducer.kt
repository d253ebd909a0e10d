package app.confirmcode

import app.confirmcode.domain.ConfirmCodeStatus
import app.mvi.Reducer
import ru.solsatro.ui.features.confirm_code.domain.ConfirmCodeUIState
import ru.solsatro.ui.features.confirm_code.mvi.ConfirmCodeState

class ConfirmCodeReducer : Reducer<ConfirmCodeState, ConfirmCodeAction> {

    override fun reduce(state: ConfirmCodeState, action: ConfirmCodeAction): ConfirmCodeState {
        // Unmatched actions return the same instance. Every other branch returns a copy.
        return when (action) {
            is SetArgsAction -> {
                state.copy(
                    args = action.args
                )
            }

            is SuccessAction -> {
                state.copy(
                    status = ConfirmCodeStatus.Success
                )
            }

            is LoadAction -> {
                // Entering loading also starts the timer.
                state.copy(
                    status = ConfirmCodeStatus.Loading,
                    ui = state.ui.copy(
                        timerLaunch = true
                    )
                )
            }

            is ChangeCodeAction -> {
                // With null args the new code is dropped, because the safe call leaves args null.
                state.copy(
                    args = state.args?.copy(
                        code = action.code
                    )
                )
            }

            is ResendAction -> {
                // Resend shows the timer and resets its text to "00:00". TimerTickAction
                // overwrites it later.
                state.copy(
                    ui = state.ui.copy(
                        timerVisible = true,
                        time = "00:00"
                    )
                )
            }

            is CodeErrorAction -> {
                state.copy(
                    ui = state.ui.copy(
                        codeError = action.codeError
                    )
                )
            }

            is ShowTimerAction -> {
                state.copy(
                    ui = state.ui.copy(
                        timerVisible = false
                    )
                )

            }

            is ClearErrorAction -> {
                state.copy(
                    ui = state.ui.copy(
                        error = action.error
                    )
                )
            }

            is TimerTickAction -> {
                state.copy(
                    ui = state.ui.copy(
                        time = action.time
                    )
                )
            }

            is SetResultAction -> {
                state.copy(
                    result = action.result
                )
            }

            is ResetAction -> {
                // Reset keeps no UI values: timer, error and code-error fields all return to the
                // defaults of ConfirmCodeUIState.
                state.copy(
                    status = null,
                    args = null,
                    result = null,
                    ui = ConfirmCodeUIState()
                )
            }

            else -> {
                state
            }
        }
    }
}
