/*
 * Connects the UI to ValviLioStore in two directions: each public method launches a coroutine in
 * viewModelScope that dispatches one action, and a collector started in init copies each state the
 * store's StateFlow emits into LiveData for observers. The view model keeps no state besides that
 * copy.
 */
package ru.solsatro.ui.features.linked_bank_cards

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.valvilio.CardsState
import state.ClearDataAction
import state.CreateNewCardAction
import state.CreateOrderAction
import state.CreateSbpPayAction
import state.DeleteCardAction
import state.InitArgsAction
import app.valvilio.ValviLioStore
import state.BackPressedAction
import state2.Action
import state2.Route
import ru.solsatro.ui.entities.args.ValviLioArgs

/**
 * Bridges ValviLioStore to the UI: every user intent becomes one store action, and store
 * state is republished as LiveData.
 */
class ValviLioVM(
    private val store: ValviLioStore
) : ViewModel() {

    private val tag = ValviLioVM::class.simpleName

    /**
     * A StateFlow always holds a value and gives it to each new collector, so LiveData gets the
     * current state as soon as collection starts.
     */
    private val stateFlow: StateFlow<CardsState> = store.state
    /**
     * Written only by the collector below on the main thread, which setValue requires.
     */
    private val mutableLiveData = MutableLiveData<CardsState>()

    val liveData: LiveData<CardsState> = mutableLiveData

    init {
        // Mirror the store state into LiveData for the UI
        viewModelScope.launch(Dispatchers.Main) {
            // Collecting a StateFlow never completes, so this runs until viewModelScope is
            // cancelled when the view model is cleared.
            stateFlow.collect {
                mutableLiveData.value = it
            }
        }
    }

    fun clearData(prevAction: Action) {
        viewModelScope.launch {
            store.dispatch(ClearDataAction(prevAction))
        }
    }

    fun createNewBankCard() {
        viewModelScope.launch {
            store.dispatch(CreateNewCardAction)
        }
    }

    fun createOrderWithLinkedCard(cardUid: String) {
        viewModelScope.launch {
            store.dispatch(CreateOrderAction(cardUid))
        }
    }

    fun createSbpPayOrder() {
        viewModelScope.launch {
            store.dispatch(CreateSbpPayAction)
        }
    }

    fun deleteBankCard(cardUid: String) {
        viewModelScope.launch {
            store.dispatch(DeleteCardAction(cardUid))
        }
    }

    fun initArgs(args: ValviLioArgs) {
        viewModelScope.launch {
            store.dispatch(InitArgsAction(args))
        }
    }

    fun onBackPressed() {
        viewModelScope.launch {
            // Back always targets Route.Main.INSTANCE, whatever screen came before.
            store.dispatch(BackPressedAction(Route.Main.INSTANCE))
        }
    }
}
