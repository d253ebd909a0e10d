/*
 * Turns a hint-start callback into a SaveParamsAction dispatch with the index fixed at zero and
 * the given hint text.
 */
package ru.solsatro.ui.features.new_version.mvi

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.mvi.Store
import app.newversion.NewVersionIntent
import app.newversion.SaveParamsAction

class StartGuideHintHandler(private val store: Store<NewVersionState, NewVersionIntent>) :
    (String) -> Unit {
    override fun invoke(hint: String) {
        // Each call gets a new main-dispatcher scope that no owner cancels.
        CoroutineScope(Dispatchers.Main).launch {
            // Starts the guide again from the first hint
            store.dispatch(
                SaveParamsAction(
                    Pair(0, hint)
                )
            )
        }

    }
}
