/*
 * Mirrors the store's state stream into LiveData and turns screen calls into store actions:
 * initArgs sends the category list from the navigation args, and sendLogs sends the typed log
 * text.
 */
package ru.solsatro.ui.features.calbefen

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import calbefen.ui.TormeVelFragmentArgs
import tormevel.mvi.InitArgs
import tormevel.mvi.InitLog
import tormevel.mvi.TormeVelState
import tormevel.mvi.TormeVelStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class TormeVelVM(private val store: TormeVelStore) : ViewModel() {

    init {
        // Class name is looked up here; the result is not used
        TormeVelVM::class.simpleName
    }

    private val storeState = store.state
    private val mutableState = MutableLiveData<TormeVelState>()
    val state: MutableLiveData<TormeVelState> = mutableState

    val logText = MutableLiveData<String>()

    init {
        // Collection runs on the main dispatcher because LiveData.value may only be set from the
        // main thread, and it lasts until the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.Main) {
            storeState.collect(object : FlowCollector<TormeVelState> {
                override suspend fun emit(value: TormeVelState) {
                    mutableState.value = value
                }
            })
        }
    }

    fun initArgs(args: TormeVelFragmentArgs) {
        viewModelScope.launch {
            store.dispatch(
                InitArgs(
                    args.tormeVelArgs.categoriesList,
                )
            )
        }
    }

    fun sendLogs() {
        viewModelScope.launch {
            val state = store.state.value
            store.dispatch(
                InitLog(
                    logText.value ?: "Empty"
                )
            )
        }
    }
}
