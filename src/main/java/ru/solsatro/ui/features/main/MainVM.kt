/*
 * Forwards UI events to a MainStore as actions and mirrors the store's state into LiveData. Each
 * setter launches a coroutine in viewModelScope that dispatches one action, so the call returns at
 * once and any pending dispatch is cancelled when the view model is cleared. refreshRequested,
 * loadingStatus and internetStatus are separate LiveData that are not fed from the store state.
 */
package ru.solsatro.ui.features.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.main.actions.Back
import ui.main.actions.BaseClearData
import ui.main.actions.Dismiss
import ui.main.actions.MainStore
import ui.main.actions.ResetState
import ui.main.actions.SetCardArgs
import ui.main.actions.SetGlobalError
import ui.main.actions.SetInternetStatus
import ui.main.actions.SetGalvaRenData
import ui.main.actions.SetLoadingStatus
import ui.main.actions.SetToastMessage
import ru.solsatro.data.remote.entities.linked_cards.GalvaRenResponse
import ru.solsatro.ui.cases.BaseClearCases
import ru.solsatro.ui.entities.GlobalError
import ru.solsatro.ui.entities.args.CardArgs
import ru.solsatro.ui.features.main.mvi.MainState

class MainVM(
    private val store: MainStore,
) : ViewModel() {
    // Evaluated but never used
    private val tag = MainVM::class.simpleName

    /**
     * Collected in init, where each emission replaces the value of stateLiveData.
     */
    private val stateFlow = store.state
    private val stateLiveData = MutableLiveData<MainState>()
    /**
     * JvmField exposes state as a plain field to Java callers; it is a read-only view of
     * stateLiveData.
     */
    @JvmField
    val state: LiveData<MainState> = stateLiveData

    @JvmField
    val refreshRequested = MutableLiveData<Boolean>()

    @JvmField
    val loadingStatus = MutableLiveData(false)

    val internetStatus = MutableLiveData(false)

    init {
        // Mirrors the store state into LiveData on the main thread
        viewModelScope.launch(Dispatchers.Main) {
            stateFlow.collect {
                stateLiveData.value = it
            }
        }
        viewModelScope.launch {
            // Asks the store to reset its state each time this view model is created.
            store.dispatch(ResetState.INSTANCE)
        }
    }

    /**
     * A null baseClearCases is passed through unchanged inside BaseClearData.
     */
    fun clearData(baseClearCases: BaseClearCases?) {
        viewModelScope.launch {
            store.dispatch(BaseClearData(baseClearCases))
        }
    }

    fun triggerRefresh() {
        // Sets true on every call and nothing here resets it, so repeated calls notify observers
        // with true again.
        refreshRequested.value = true
    }

    /**
     * Sends the shared Dismiss instance and takes no input from the caller.
     */
    fun onIncorrectTransactionAction() {
        viewModelScope.launch {
            store.dispatch(Dismiss.INSTANCE)
        }
    }

    fun setCardArgs(cardArgs: CardArgs?) {
        viewModelScope.launch {
            store.dispatch(SetCardArgs(cardArgs))
        }
    }

    fun setGlobalError(globalError: GlobalError) {
        viewModelScope.launch {
            store.dispatch(SetGlobalError(globalError))
        }
    }

    fun setInternetStatus(isInternetEnable: Boolean) {
        viewModelScope.launch {
            store.dispatch(SetInternetStatus(isInternetEnable))
        }
    }

    fun setGalvaRenData(galvaRenData: List<GalvaRenResponse>) {
        viewModelScope.launch {
            store.dispatch(SetGalvaRenData(galvaRenData))
        }
    }

    fun setLoadStatus(isLoadStatus: Boolean) {
        viewModelScope.launch {
            store.dispatch(SetLoadingStatus(isLoadStatus))
        }
    }

    fun setToastMessage(toastMsg: String) {
        viewModelScope.launch {
            store.dispatch(SetToastMessage(toastMsg))
        }
    }

    /**
     * Sends the shared Back instance; the store decides what that changes.
     */
    fun switchUrlApi() {
        viewModelScope.launch {
            store.dispatch(Back.INSTANCE)
        }
    }
}
