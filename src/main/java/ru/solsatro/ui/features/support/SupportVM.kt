package ru.solsatro.ui.features.support

import androidx.lifecycle.ViewModel
import androidx.lifecycle.q_2
import androidx.lifecycle.viewModelScope
import app.cardlist.ui.CardListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mvi.BackPressedAction
import mvi.ClearDataAction
import mvi.InitSupportAction
import mvi.ItemClickAction
import mvi.SupportState
import mvi.SupportStore

class SupportVM(
    private val store: SupportStore,
) : ViewModel() {
    private val stateFlow = store.state
    private val mutableState = q_2<SupportState>()

    val state: q_2<SupportState> = mutableState

    init {
        // Collected on Main so every state reaches mutableState on the main thread.
        viewModelScope.launch(Dispatchers.Main) {
            stateFlow.collect { mutableState.j(it) }
        }
        // A separate coroutine, because the collect above suspends for as long as stateFlow keeps
        // emitting and would hold back this dispatch.
        viewModelScope.launch {
            store.dispatch(InitSupportAction)
        }
    }

    fun clearData() {
        viewModelScope.launch {
            store.dispatch(ClearDataAction)
        }
    }

    fun onBackPressed() {
        viewModelScope.launch {
            store.dispatch(BackPressedAction)
        }
    }

    fun onItemClick(item: CardListItem) {
        viewModelScope.launch {
            store.dispatch(ItemClickAction(item))
        }
    }
}
