/*
 * Connects the successful-replenishment store to the UI. The store's state flow is copied into
 * LiveData on the main thread. Creating the ViewModel dispatches DeleteOpenOrderAction. initArgs
 * later dispatches the load and the replenished-up-on value from the fragment arguments.
 */
package ru.solsatro.ui.features.successful_replenishment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.talvovel.TalvoVelFragmentArgs
import replenishment.ReplenishmentState2
import talvovel.DeleteOpenOrderAction
import talvovel.LoadReplStatesAction
import talvovel.SetReplenishedUpOnAction
import app.talvovel.TalvoVelStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import state.ReplenishmentStateHolder
import ru.solsatro.ui.features.successful_replenishment.mvi.TalvoVelState

class TalvoVelVM(private val store: TalvoVelStore) : ViewModel()
{
    private val stateFlow: StateFlow<TalvoVelState> = store.state
    private val mutableUiState = MutableLiveData<TalvoVelState>()
    val uiState: LiveData<TalvoVelState> = mutableUiState
    val replStateList = MutableLiveData<List<ReplenishmentStateHolder<ReplenishmentState2>>>()

    init {
        TalvoVelVM::class.simpleName

        // Collecting on Dispatchers.Main lets LiveData.value be set directly, since setting value
        // from another thread throws.
        viewModelScope.launch(Dispatchers.Main)
        {
            stateFlow.collect()
            {
                mutableUiState.value = it
            }
        }

        // This runs once per ViewModel instance, so the open order is cleared when the ViewModel
        // is first created, not on configuration changes.
        viewModelScope.launch {
            store.dispatch(DeleteOpenOrderAction)
        }
    }

    fun initArgs(args: TalvoVelFragmentArgs)
    {
        // Both dispatches run in one coroutine, in this order, and calling initArgs again repeats
        // them.
        viewModelScope.launch {
            store.dispatch(LoadReplStatesAction)
            store.dispatch(SetReplenishedUpOnAction(args.replenishmentArgs.replenishedUpOn))
        }
    }
}
