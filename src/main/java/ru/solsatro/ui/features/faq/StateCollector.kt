/*
 * Forwards every FAQState the store's flow emits into FAQVM's LiveData, replacing the previous
 * value.
 */
package ru.solsatro.ui.features.faq

import kotlinx.coroutines.flow.FlowCollector
import ru.solsatro.ui.features.faq.mvi.FAQState

class StateCollector(private val faqvm: FAQVM) : FlowCollector<FAQState> {

    override suspend fun emit(value: FAQState) {
        faqvm.mutableState.value = value
    }
}
