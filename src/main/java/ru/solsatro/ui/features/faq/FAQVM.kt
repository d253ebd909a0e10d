/*
 * Mirrors the FAQ store's StateFlow into LiveData for the UI and, once at creation, dispatches
 * FaqRequestAction on the IO dispatcher to request the list.
 */
package ru.solsatro.ui.features.faq

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ru.solsatro.ui.features.faq.mvi.FAQState
import app.mvi.Store
import state.FaqRequestAction
import state.StoreAction

class FAQVM(private val store: Store<FAQState, StoreAction>) : ViewModel() {

    private val stateFlow: StateFlow<FAQState> = store.state

    /**
     * Internal so StateCollector can write it, while state exposes it read-only.
     */
    internal val mutableState: MutableLiveData<FAQState> = MutableLiveData()
    val state: LiveData<FAQState> = mutableState

    init {
        FAQVM::class.simpleName

        // Main dispatcher because StateCollector sets LiveData.value, which must be called on the
        // main thread.
        viewModelScope.launch(Dispatchers.Main) {
            stateFlow.collect(StateCollector(this@FAQVM))
        }

        viewModelScope.launch(Dispatchers.IO) {
            store.dispatch(FaqRequestAction.INSTANCE)
        }
    }

}
