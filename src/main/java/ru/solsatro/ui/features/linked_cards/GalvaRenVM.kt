/*
 * Translates screen events into store actions and exposes the store's state to the UI. Each public
 * method launches a coroutine on viewModelScope and dispatches one action to the shared
 * GalvaRenStore. State flows back the other way: the store's StateFlow is collected for the
 * ViewModel's lifetime and copied into LiveData. onConfirmTap reads the store's current state, so
 * it depends on earlier actions having filled it.
 */
package ru.solsatro.ui.features.linked_cards

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import galvaren.ClearDataAction
import galvaren.InitAction
import galvaren.GalvaRenStore
import galvaren.NavigateToAction
import galvaren.PostLinkedCardItemAction
import navigation.NavigateCases

import ru.solsatro.data.remote.entities.linked_cards.GalvaRenResponse
import ru.solsatro.data.remote.entities.post_body.GalvaRenBody
import ru.solsatro.ui.features.linked_cards.domain.GalvaRenClearCases
import ru.solsatro.ui.features.linked_cards.mvi.GalvaRenState

class GalvaRenVM(private val store: GalvaRenStore): ViewModel() {
    init {
        // The class name is resolved here, but the result is not used.
        GalvaRenVM::class.simpleName
    }
    /**
     * The same state is offered two ways: as a StateFlow taken straight from the store, and as a
     * read-only LiveData view of mutableLiveState.
     */
    val stateFlow: StateFlow<GalvaRenState> = store.state
    val mutableLiveState: MutableLiveData<GalvaRenState> = MutableLiveData()
    @JvmField
    val liveState: LiveData<GalvaRenState> = mutableLiveState

    init {
        val middlewareDispatcher = Dispatchers.Default
        // Mirrors every store state into the LiveData observed by the UI.
        viewModelScope.launch(Dispatchers.Main) {
            stateFlow.collect {
                // postValue hands the value to the main thread, so if several states arrive before
                // it runs, observers may see only the latest.
                mutableLiveState.postValue(it)
            }
        }
    }

    fun clearData(cases: GalvaRenClearCases) {
        viewModelScope.launch {
            // Each case forwards itself unchanged inside a ClearDataAction, so the store decides
            // what is cleared.
            when(cases) {
                GalvaRenClearCases.CLEAR_ERROR_CASE -> {
                    store.dispatch(ClearDataAction(GalvaRenClearCases.CLEAR_ERROR_CASE))
                }

                GalvaRenClearCases.LEAVE_SCREEN -> {
                    store.dispatch(ClearDataAction(GalvaRenClearCases.LEAVE_SCREEN))

                }
            }
        }
    }

    /**
     * With only the list given, the dialog stays hidden and cardId and printData are empty
     * strings.
     */
    fun setData(data: List<GalvaRenResponse>, isDialogVisible: Boolean = false, cardId: String = "", printData: String = "") {
        viewModelScope.launch {
            store.dispatch(InitAction(data, isDialogVisible, cardId, printData))
        }
    }

    fun navigateTo(navDestination: Int) {
        viewModelScope.launch {
            // The raw destination id is wrapped in NavigateCases.NavigateTo before it reaches the
            // store.
            store.dispatch(NavigateToAction(NavigateCases.NavigateTo(navDestination)))
        }
    }

    fun onConfirmTap(cardNumber: String) {
        // The uid comes from current store state rather than a parameter, so this must run after
        // setData has put it there.
        viewModelScope.launch {
            // The state is read when the coroutine runs, not when the tap is received.
            store.dispatch(
                PostLinkedCardItemAction(
                    GalvaRenBody(
                        cardNumber, sn = store.state.value.ui.uid
                    )
                )
            )
        }
    }

}
