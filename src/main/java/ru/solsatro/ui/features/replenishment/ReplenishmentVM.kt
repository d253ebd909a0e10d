/*
 * Bridges the screen and its replenishment store: UI events become store actions, and store state
 * is pushed back to observers as LiveData. The store's state flow is collected on the main thread
 * into a private MutableLiveData, and a Load action is dispatched once when the ViewModel is
 * created. Every public method launches a coroutine in viewModelScope and dispatches exactly one
 * action, leaving all state changes to the store.
 */
package ru.solsatro.ui.features.replenishment

import android.nfc.tech.MifareClassic
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import replenishment.ReplenishmentFragmentArgs
import app.replenishment.mvi.ClearData
import app.replenishment.mvi.Close
import app.replenishment.mvi.InitReplenishmentState
import app.replenishment.mvi.Load
import app.replenishment.mvi.Open
import app.replenishment.mvi.ReadCardData
import app.replenishment.mvi.ReplenishmentAction
import app.replenishment.mvi.ReplenishmentStore
import app.replenishment.mvi.Retry
import app.replenishment.mvi.SetInternetStatus
import app.replenishment.mvi.Start
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ru.solsatro.ui.core.redux.BaseStore
import ru.solsatro.ui.features.replenishment.domain.ReplenishmentClearCase
import ru.solsatro.ui.features.replenishment.mvi.ReplenishmentState

class ReplenishmentVM(replenishmentStore: ReplenishmentStore) : ViewModel() {
    // ReplenishmentStore is a raw BaseStore in Java (its other constructor builds the history store).
    @Suppress("UNCHECKED_CAST")
    val store = replenishmentStore as BaseStore<ReplenishmentState, ReplenishmentAction>

    /**
     * Only the StateFlow part of this cast is checked at runtime; the type argument is taken on
     * trust.
     */
    @Suppress("UNCHECKED_CAST")
    val stateFlow: StateFlow<ReplenishmentState> = store.state as StateFlow<ReplenishmentState>

    /**
     * Holds the latest store state so LiveData observers get the same values the flow emits.
     */
    private val mutableState = MutableLiveData<ReplenishmentState>()
    val state: LiveData<ReplenishmentState> = mutableState

    init {
        ReplenishmentVM::class.simpleName

        // Main is needed here because assigning LiveData.value is only allowed on the main thread.
        viewModelScope.launch(Dispatchers.Main) {
            stateFlow.collect {
                mutableState.value = it
            }
        }

        // Each new ViewModel instance starts one initial load.
        viewModelScope.launch {
            store.dispatch(Load.INSTANCE)
        }
    }

    fun setInternetStatus(isInternetEnable: Boolean) {
        viewModelScope.launch {
            store.dispatch(SetInternetStatus(isInternetEnable))
        }
    }

    fun clearData() {
        // The clear case is fixed, so callers cannot choose another.
        val rcc = ReplenishmentClearCase.CLEAR_CASE_SRSLS
        viewModelScope.launch {
            store.dispatch(ClearData(rcc))
        }
    }

    fun initArgs(args: ReplenishmentFragmentArgs) {
        viewModelScope.launch {
            store.dispatch(InitReplenishmentState(args.replenishmentArgs))
        }
    }

    /**
     * Closing the global error dispatches Retry, not Close.
     */
    fun onGlobalErrorCloseClick() {
        viewModelScope.launch {
            store.dispatch(Retry.INSTANCE)
        }
    }

    fun setCompletedGuide() {
        viewModelScope.launch {
            store.dispatch(Close.INSTANCE)
        }
    }

    /**
     * The MifareClassic tag is passed unchanged; reading it is up to the store.
     */
    fun readCardData(mfcData: MifareClassic) {
        viewModelScope.launch {
            store.dispatch(ReadCardData(mfcData))
        }
    }

    fun startGuide() {
        viewModelScope.launch {
            store.dispatch(Open.INSTANCE)
        }
    }

    fun onTapListener() {
        viewModelScope.launch {
            store.dispatch(Start.INSTANCE)
        }
    }
}
