/*
 * Works like OnTapListener with the position fixed at 0: each call launches a coroutine on the
 * main dispatcher that dispatches SaveParams, so it returns before the store handles it.
 */
package ru.solsatro.ui.features.replenishment.mvi

import app.replenishment.mvi.ReplenishmentAction
import app.replenishment.mvi.SaveParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.mvi.Store

/**
 * Starts the guide from position 0 with the given hint.
 * */
class StartGuide(
    private val store: Store<ReplenishmentState, ReplenishmentAction>,
) : (String) -> Unit {

    override fun invoke(hint: String) {
        CoroutineScope(Dispatchers.Main).launch {
            val params = Pair(0, hint)
            store.dispatch(SaveParams(params))
        }
    }
}
