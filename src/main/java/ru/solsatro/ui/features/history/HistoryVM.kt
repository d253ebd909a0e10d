/*
 * Bridges the history store to the view layer: every state the store emits is copied into a
 * LiveData on the main thread, and the two public methods only dispatch events into the store,
 * which handles them asynchronously.
 */
package ru.solsatro.ui.features.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import history2.HistoryIdle
import history2.InitArgs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.mvi.Store
import history2.HistoryEvent
import ru.solsatro.ui.entities.args.CardArgs
import ru.solsatro.ui.features.history.mvi.HistoryState

/** ViewModel for the order history */
class HistoryVM constructor (
    private val store: Store<HistoryState, HistoryEvent>
) : ViewModel() {

    private val stateFlow = store.state
    private val mutableState = MutableLiveData<HistoryState>()
    val state: LiveData<HistoryState> = mutableState

    init {
        HistoryVM::class.simpleName
        viewModelScope.launch(Dispatchers.Main) {
            // Runs for the ViewModel's lifetime; assigning value rather than postValue is allowed
            // because this coroutine is on Dispatchers.Main.
            stateFlow.collect{ mutableState.value = it }
        }
    }

    fun initArgs(cardArgs: CardArgs?) {
        viewModelScope.launch {
            store.dispatch(InitArgs(cardArgs))
        }
    }

    fun clearData() {
        viewModelScope.launch {
            store.dispatch(HistoryIdle.INSTANCE)
        }
    }
}
