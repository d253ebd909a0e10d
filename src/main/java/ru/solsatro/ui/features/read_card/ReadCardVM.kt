/*
 * Connects a ReadCardStore to Android UI code. Each public method launches a coroutine in
 * viewModelScope that dispatches one action to the store, and a collector started at construction
 * copies every store state into a LiveData the screen observes. Construction also dispatches a
 * reset action.
 */
package ru.solsatro.ui.features.read_card

import android.nfc.tech.MifareClassic
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.readcard.ClearData
import app.readcard.FetchCardsEmptyAction
import app.readcard.ReadCardEmptyAction
import app.readcard.ReadCardResetAction
import app.readcard.ReadCardStore
import app.readcard.ReadStartAppData
import ru.solsatro.ui.cases.BaseClearCases
import ru.solsatro.ui.features.read_card.mvi.ReadCardState

class ReadCardVM(
    private val store: ReadCardStore
) : ViewModel() {
    private val stateFlow = store.state
    private val mutableState = MutableLiveData<ReadCardState>()
    val state: LiveData<ReadCardState> = mutableState

    init {
        ReadCardVM::class.simpleName
        // Mirror store state into LiveData on the main thread
        viewModelScope.launch(Dispatchers.Main) {
            stateFlow.collect(StateCollector(this@ReadCardVM))
        }
        viewModelScope.launch {
            store.dispatch(ReadCardResetAction.INSTANCE)
        }
    }

    private class StateCollector(
        private val vm: ReadCardVM
    ) : FlowCollector<ReadCardState> {
        /**
         * Uses a direct value assignment rather than postValue, so it must run on the main thread,
         * which the Main dispatcher in init ensures.
         */
        override suspend fun emit(value: ReadCardState) {
            vm.mutableState.value = value
        }

    }
    
    /**
     * Only the three listed cases dispatch ClearData carrying the case itself; any other case ends
     * the coroutine without dispatching.
     */
    fun clearData(case: BaseClearCases) {
        viewModelScope.launch {
            when (case) {
                BaseClearCases.SWITCH_TO_ANOTHER_FRAG ->
                    store.dispatch(ClearData(case))
                BaseClearCases.ERROR_CASE ->
                    store.dispatch(ClearData(case))
                BaseClearCases.CLEAR_ARGS_CASE ->
                    store.dispatch(ClearData(case))
                else -> return@launch
            }
        }
    }


    fun fetchKeys() {
        viewModelScope.launch { 
            store.dispatch(ReadCardEmptyAction.INSTANCE)
        }
    }

    fun fetchGalvaRenList() {
        viewModelScope.launch { 
            store.dispatch(FetchCardsEmptyAction.INSTANCE)
        }
    }


    /**
     * Passes the tag object into the action as given; the call returns before the dispatch runs.
     */
    fun readStartAppData(nfcData: MifareClassic) {
        viewModelScope.launch {
            store.dispatch(ReadStartAppData(nfcData))
        }
    }

}
