/*
 * Forwards each BiometryState it collects straight into the view model's LiveData, acting as the
 * sink for the store's state flow.
 */
package ru.solsatro.ui.features.biometry

import kotlinx.coroutines.flow.FlowCollector
import ru.solsatro.ui.features.biometry.mvi.BiometryState

class BiometryStateCollector(
    private val vm: BiometryVM
) : FlowCollector<BiometryState> {
    override suspend fun emit(value: BiometryState) {
        vm.mutableState.value = value
    }
}
