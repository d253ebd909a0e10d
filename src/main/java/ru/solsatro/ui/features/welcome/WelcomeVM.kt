/*
 * Connects a WelcomeStore to the UI. The store's state stream is copied into LiveData for
 * observers, and each UI callback sends one action to the store in its own viewModelScope
 * coroutine.
 */
package ru.solsatro.ui.features.welcome

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import ru.solsatro.ui.features.welcome.mvi.WelcomeState

import app.welcome.ClearError
import app.welcome.Dismiss
import app.welcome.PhoneValidation
import app.welcome.Resend
import app.welcome.WelcomeStore

class WelcomeVM(
    private val store: WelcomeStore
): ViewModel() {
    private val stateFlow = store.state
    private val _state = MutableLiveData<WelcomeState>()

    init {
        WelcomeVM::class.simpleName

        // Collecting on Main allows the direct value assignment. Collection stops when
        // viewModelScope is cancelled.
        viewModelScope.launch(Dispatchers.Main) {
            stateFlow.collect {
                _state.value = it
            }
        }
    }

    @JvmField
    val state: MutableLiveData<WelcomeState> = _state

    /**
     * Validation and any auth request run in the middleware, and their results reach the UI only
     * through state.
     */
    fun onAuthTap(phone: String) {
        viewModelScope.launch {
            store.dispatch(PhoneValidation(phone))
        }
    }

    fun clearData() {
        viewModelScope.launch {
            store.dispatch(ClearError.instance)
        }
    }

    fun onTextChanged() {
        viewModelScope.launch {
            store.dispatch(Dismiss.instance)
        }
    }

    /**
     * Dispatches Resend, which the middleware handles by writing false under the splash_prefs key.
     */
    fun setNotFirstRun() {
        viewModelScope.launch {
            store.dispatch(Resend.instance)
        }
    }
}
