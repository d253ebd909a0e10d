/*
 * The linked-bank-cards store holds CardsState and takes TapListenerAction, passing each action
 * through the reducer and its one middleware, given as a single-element list.
 */
package app.valvilio

import ru.solsatro.ui.core.redux.BaseStore
import ru.solsatro.ui.features.linked_bank_cards.mvi.ValviLioMiddleware
import state.TapListenerAction

class ValviLioStore(state: CardsState, reducer: ValviLioReducer, middleware: ValviLioMiddleware) :
    BaseStore<CardsState, TapListenerAction>(state, reducer, listOf(middleware))
