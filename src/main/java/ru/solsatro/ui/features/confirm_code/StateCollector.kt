/*
 * Forwards each state emitted by the store's flow into the view model's mutableState, so LiveData
 * observers receive it.
 */
package ru.solsatro.ui.features.confirm_code

import kotlinx.coroutines.flow.FlowCollector

import ru.solsatro.ui.features.confirm_code.mvi.ConfirmCodeState

class StateCollector(
    private val vm: ConfirmCodeVM,
) : FlowCollector<ConfirmCodeState> {
    override suspend fun emit(value: ConfirmCodeState) {
        vm.mutableState.value = value
    }
}
