/*
 * Copies each emitted state into the view model's LiveData, which must be set on the main thread.
 */
package ru.solsatro.ui.features.rentevia

import kotlinx.coroutines.flow.FlowCollector
import ru.solsatro.ui.features.rentevia.mvi.GalvaRenEditState

class StateCollector (private val vm: GalvaRenEditVM) : FlowCollector<GalvaRenEditState> {
    override suspend fun emit(value: GalvaRenEditState) {
        vm.mutableState.value = value
    }
}
