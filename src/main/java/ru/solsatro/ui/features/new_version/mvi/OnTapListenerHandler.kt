/*
 * Turns a tap callback that takes an index and hint text into a store dispatch of SaveParamsAction
 * carrying both.
 */
package ru.solsatro.ui.features.new_version.mvi

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.mvi.Store
import app.newversion.NewVersionIntent
import app.newversion.SaveParamsAction

class OnTapListenerHandler(private val store: Store<NewVersionState, NewVersionIntent>) :
    (Int, String) -> Unit {
    override fun invoke(index: Int, hint: String) {
        // Each tap launches on a new main-dispatcher scope, so nothing cancels the dispatch.
        CoroutineScope(Dispatchers.Main).launch {
            store.dispatch(
                SaveParamsAction(Pair(index, hint))
            )
        }
    }
}
