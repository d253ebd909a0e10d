/*
 * Bridges screen events to a GalvaRenEditStore and exposes the store's state to the view. Each
 * public method launches a coroutine in viewModelScope and dispatches a single action, so this
 * class holds no edit state of its own. State flows back from store.state through StateCollector
 * into mutableState, then out as the state LiveData.
 */
package ru.solsatro.ui.features.rentevia

import android.text.Editable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import garlafen.CardsEditResult
import rentevia.mvi.ClearData
import rentevia.mvi.InitArgs
import rentevia.mvi.GalvaRenEditStore
import rentevia.mvi.OnConfirmTap
import rentevia.mvi.SetOperation
import ru.solsatro.data.remote.entities.linked_cards.GalvaRenResponse
import ru.solsatro.ui.features.linked_cards.domain.GalvaRenClearCases
import ru.solsatro.ui.features.rentevia.domain.GalvaRenEditClearCases
import ru.solsatro.ui.features.rentevia.mvi.GalvaRenEditState

class GalvaRenEditVM(private val store: GalvaRenEditStore) : ViewModel() {

    /**
     * This is the store's own StateFlow, so its collectors see exactly what the LiveData mirror
     * sees.
     */
    val stateFlow: StateFlow<GalvaRenEditState> = store.state

    /**
     * This is public so StateCollector can write it; it stays null until the init coroutine
     * collects the StateFlow's current value.
     */
    val mutableState = MutableLiveData<GalvaRenEditState>()
    @JvmField
    val state: LiveData<GalvaRenEditState> = mutableState

    init {
        // Mirrors the store's state into LiveData on the main thread
        viewModelScope.launch(Dispatchers.Main) {
            // Collection lasts until viewModelScope is cancelled; a StateFlow conflates, so quick
            // successive states may reach LiveData only as the latest one.
            stateFlow.collect(StateCollector(this@GalvaRenEditVM))
        }
    }

    fun initArgs(
        galvaRenResponse: GalvaRenResponse,
        position: Int,
        oldGalvaRenList: List<GalvaRenResponse>
    ) {
        viewModelScope.launch {
            // The three arguments go to the store unchanged; position is not checked against
            // oldGalvaRenList here.
            store.dispatch(
                InitArgs(
                    galvaRenResponse,
                    position,
                    oldGalvaRenList
                )
            )
        }
    }

    /**
     * The tap handlers map block to Saved, edit to Idle and delete to Dismissed.
     */
    fun onBlockTap() {
        viewModelScope.launch {
            store.dispatch(SetOperation(CardsEditResult.Saved.INSTANCE))
        }
    }

    fun onEditTap() {
        viewModelScope.launch {
            store.dispatch(SetOperation(CardsEditResult.Idle.INSTANCE))
        }
    }

    fun onDeleteTap() {
        viewModelScope.launch {
            store.dispatch(SetOperation(CardsEditResult.Dismissed.INSTANCE))
        }
    }

    fun onConfirmButtonTap(editableText: Editable) {
        viewModelScope.launch {
            // The Editable reference itself is dispatched, not a String copy, so the store reads
            // whatever text it holds at that moment.
            store.dispatch(
                OnConfirmTap(editableText)
            )
        }
    }

    /**
     * Matches on equality for any type. LEAVE_SCREEN and CLEAR_ERROR_CASE arrive as
     * GalvaRenClearCases values and are forwarded as their GalvaRenEditClearCases
     * counterparts. CLEAR_DIALOG_ARGS is matched only as a GalvaRenEditClearCases value. Any
     * other value does nothing.
     */
    fun <T> clearData(clearCase: T) {
        viewModelScope.launch {
            when(clearCase) {
                GalvaRenClearCases.LEAVE_SCREEN -> {
                    store.dispatch(
                        ClearData(GalvaRenEditClearCases.LEAVE_SCREEN)
                    )
                }

                GalvaRenClearCases.CLEAR_ERROR_CASE -> {
                    store.dispatch(
                        ClearData(GalvaRenEditClearCases.CLEAR_ERROR_CASE)
                    )
                }

                GalvaRenEditClearCases.CLEAR_DIALOG_ARGS -> {
                    store.dispatch(
                        ClearData(GalvaRenEditClearCases.CLEAR_DIALOG_ARGS)
                    )
                }
            }
        }
    }

}
