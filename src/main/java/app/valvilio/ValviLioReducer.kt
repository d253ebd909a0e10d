/*
 * Folds bank-card actions into CardsState: event marks a fetch in progress, items holds the rows,
 * route a pending navigation, message a success text, and globalError with globalErrorInfo an
 * error. ClearDataAction resets one of these, chosen by the type of its prevAction.
 */
package app.valvilio

import app.mvi.Reducer
import state.BackPressedAction
import state.ClearDataAction
import state.FetchValviLioAction
import state.InitArgsAction
import state.SetCardItemsAction
import state.ShowErrorAction
import state.ShowSuccessMessageAction
import state.TapListenerAction
import state.UpdateCardItemsAction
import state2.Action

/** Puts each result of the middleware into the state; taps themselves leave it unchanged. */
class ValviLioReducer : Reducer<CardsState, TapListenerAction> {
    /**
     * For ClearDataAction, a Cancel prevAction empties the message, Retry drops the error effect
     * while globalErrorInfo stays, and any other clears route. SetCardItemsAction and
     * ShowErrorAction end the fetch, while UpdateCardItemsAction only swaps the rows.
     */
    override fun reduce(state: CardsState, action: TapListenerAction): CardsState = when (action) {
        is InitArgsAction -> state.copy(args = action.args)
        is FetchValviLioAction -> state.copy(event = true)
        is SetCardItemsAction -> state.copy(event = false, items = action.items)
        is UpdateCardItemsAction -> state.copy(items = action.items)
        is BackPressedAction -> state.copy(route = action.route)
        is ShowErrorAction -> state.copy(event = false, globalError = action.effect, globalErrorInfo = action.error)
        is ShowSuccessMessageAction -> state.copy(message = action.message)
        is ClearDataAction -> when (action.prevAction) {
            is Action.Cancel -> state.copy(message = "")
            is Action.Retry -> state.copy(globalError = null)
            else -> state.copy(route = null)
        }
        else -> state
    }
}
