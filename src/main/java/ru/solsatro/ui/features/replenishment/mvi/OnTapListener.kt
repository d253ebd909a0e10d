/*
 * Adapts a two-argument callback to the store by wrapping the position and hint in a pair and
 * sending it as a SaveParams action.
 */
package ru.solsatro.ui.features.replenishment.mvi

import app.replenishment.mvi.ReplenishmentAction
import app.replenishment.mvi.SaveParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.mvi.Store

/**
 * Passes the tapped guide position and its hint to the store.
 * */
class OnTapListener(
    private val store: Store<ReplenishmentState, ReplenishmentAction>,
) : (Int, String) -> Unit {

    override fun invoke(position: Int, hint: String) {
        // Dispatch runs in a new coroutine on the main dispatcher, so invoke returns before the
        // store handles the action.
        CoroutineScope(Dispatchers.Main).launch {
            val params = Pair(position, hint)
            store.dispatch(SaveParams(params))
        }
    }
}
