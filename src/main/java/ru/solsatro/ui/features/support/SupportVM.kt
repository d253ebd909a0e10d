/*
 * Connects SupportStore to the UI by copying the store's state into LiveData and turning screen
 * events into dispatched actions. ScreenShown is dispatched once for each view model instance.
 * Every dispatch runs in its own viewModelScope coroutine, which is cancelled when the view model
 * is cleared.
 */
package ru.solsatro.ui.features.support

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.cardlist.ui.CardListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import support.BackPressedAction
import support.ClearDataAction
import support.ItemClicked
import support.ScreenShown
import support.SupportState
import support.SupportStore

class SupportVM(
    private val store: SupportStore,
) : ViewModel() {
    private val stateFlow = store.state
    private val mutableState = MutableLiveData<SupportState>()

    val state: MutableLiveData<SupportState> = mutableState

    init {
        viewModelScope.launch(Dispatchers.Main) {
            // Collection runs on Main because LiveData.value may only be assigned on the main
            // thread.
            stateFlow.collect { mutableState.value = it }
        }
        // collect suspends for as long as the flow keeps emitting, so the dispatch needs its own
        // coroutine rather than following the collection.
        viewModelScope.launch {
            store.dispatch(ScreenShown)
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
            store.dispatch(ItemClicked(item))
        }
    }
}
