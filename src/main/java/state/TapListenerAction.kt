/*
 * Declares the messages of the linked-bank-cards store: loading the saved cards and setting their
 * rows, starting an order with a saved card, a new card or SBP, deleting a card, and the error,
 * success and back-navigation outputs.
 */
package state

import app.mvi.Action as MviAction
import ru.solsatro.ui.entities.GlobalError
import ru.solsatro.ui.entities.args.PaymentArgs
import ru.solsatro.ui.entities.args.ValviLioArgs
import ru.solsatro.ui.entities.recycler_view_items.ValviLioRVItem
import state2.Action
import state2.Effect
import state2.Route

/** The actions of the linked-bank-cards screen (ValviLioStore). */
interface TapListenerAction : MviAction

/**
 * Hands the screen's ValviLioArgs to the store.
 */
data class InitArgsAction(val args: ValviLioArgs) : TapListenerAction

object FetchValviLioAction : TapListenerAction

/**
 * Both this and UpdateCardItemsAction carry a full list of rows.
 */
data class SetCardItemsAction(val items: List<ValviLioRVItem>) : TapListenerAction

data class UpdateCardItemsAction(val items: List<ValviLioRVItem>) : TapListenerAction

/**
 * uid is passed on as it stands.
 */
data class CreateOrderAction(val uid: String) : TapListenerAction

object CreateNewCardAction : TapListenerAction

object CreateSbpPayAction : TapListenerAction

/**
 * paymentArgs may be null.
 */
data class EncryptOrderAction(val paymentArgs: PaymentArgs?) : TapListenerAction

data class DeleteCardAction(val cardId: String) : TapListenerAction

/**
 * route may be null.
 */
data class BackPressedAction(val route: Route?) : TapListenerAction

/**
 * Carries both the Effect to play and the GlobalError to show.
 */
data class ShowErrorAction(val effect: Effect, val error: GlobalError) : TapListenerAction

data class ShowSuccessMessageAction(val message: String) : TapListenerAction

/** Clears what the screen has just shown: Cancel the message, Retry the error, Dismiss the route. */
data class ClearDataAction(val prevAction: Action) : TapListenerAction
