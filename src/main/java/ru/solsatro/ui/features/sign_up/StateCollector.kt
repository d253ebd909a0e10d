/*
 * Copies each state from the store into the view model's LiveData, replacing the previous value.
 */
package ru.solsatro.ui.features.sign_up

import kotlinx.coroutines.flow.FlowCollector
import ru.solsatro.ui.features.sign_up.mvi.SignUpState

internal class StateCollector (private val vm: SignUpVM): FlowCollector<SignUpState> {
    override suspend fun emit(value: SignUpState) {
        vm._state.value = value
    }
}
