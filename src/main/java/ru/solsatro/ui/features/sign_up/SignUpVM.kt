/*
 * Connects a shared store to the Android UI. Each public method launches a coroutine in the view
 * model scope that dispatches one event to the store. An init block collects the store's state
 * flow on the main dispatcher and republishes each state through LiveData for observers.
 */
package ru.solsatro.ui.features.sign_up

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.signup.events.Idle
import app.signup.events.InitArgs
import app.signup.events.TextChangedAction
import app.signup.events.Validation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ru.solsatro.ui.entities.args.SignUpArgs
import ru.solsatro.ui.features.sign_up.mvi.SignUpState
import state.MiddlewareStore

class SignUpVM(private val store: MiddlewareStore) : ViewModel() {
    init {
        SignUpVM::class.simpleName
    }

    @Suppress("UNCHECKED_CAST")
    private val stateFlow = store.state as StateFlow<SignUpState>
    /**
     * Internal so that StateCollector, in the same module, can write new states into it.
     */
    internal val _state: MutableLiveData<SignUpState> = MutableLiveData()
    @JvmField
    val state: LiveData<SignUpState> = _state

    /**
     * This block comes after stateFlow and _state, because Kotlin runs initializers and init
     * blocks in source order. Both must already be set when collection starts.
     */
    init {
        viewModelScope.launch(Dispatchers.Main) {
            stateFlow.collect(StateCollector(this@SignUpVM))
        }
    }

    fun clearData() {
        viewModelScope.launch {
            store.dispatch(Idle.INSTANCE)
        }
    }

    fun initArgs(args: SignUpArgs) {
        viewModelScope.launch {
            store.dispatch(InitArgs(args))
        }
    }

    fun onTextChanged() {
        viewModelScope.launch {
            store.dispatch(TextChangedAction.INSTANCE)
        }
    }

    fun onRegTap(email: String) {
        viewModelScope.launch {
            store.dispatch(Validation(email))
        }
    }
}
