/*
 * Connects a BiometryStore to the Android UI: user events become store actions, and store states
 * come back as LiveData. Each public method launches a coroutine in viewModelScope that dispatches
 * one action and changes no local state, so its effect is seen only when the store emits a new
 * state. The init block starts one collection of the store's StateFlow on the main thread. That
 * collection passes each value through BiometryStateCollector into mutableState, which state
 * exposes read-only to observers.
 */
package ru.solsatro.ui.features.biometry

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.biometry.BiometryStore
import app.biometry.CancelAction
import app.biometry.DismissAction
import app.biometry.ExitAction
import app.biometry.FetchBiometryAuthType
import app.biometry.InputPinNumber
import app.biometry.ResetAction
import app.biometry.RetryAction
import app.biometry.ShowPinAction
import app.biometry.StartBiometryAction
import ru.solsatro.ui.features.biometry.domain.BiometryAuthTypes
import ru.solsatro.ui.features.biometry.mvi.BiometryState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class BiometryVM(
    private val store: BiometryStore
) : ViewModel() {

    private val stateFlow: StateFlow<BiometryState> = store.state

    /**
     * Written by BiometryStateCollector. Setting a LiveData's value must happen on the main
     * thread, which is why the collection in init runs on Dispatchers.Main.
     */
    val mutableState = MutableLiveData<BiometryState>()

    @JvmField
    val state: LiveData<BiometryState> = mutableState

    init {
        // Mirror every store state into the LiveData on the main thread
        viewModelScope.launch(Dispatchers.Main) {
            // Collecting a StateFlow never completes on its own and delivers the current value
            // first. The LiveData is therefore filled at once and then kept updated until
            // viewModelScope is cancelled.
            stateFlow.collect(
                BiometryStateCollector(this@BiometryVM)
            )
        }
    }

    fun setBiometryAuth() {
        viewModelScope.launch {
            store.dispatch(FetchBiometryAuthType(BiometryAuthTypes.AUTH_BIOMETRY))
        }
    }

    fun setPinAuth() {
        viewModelScope.launch {
            store.dispatch(FetchBiometryAuthType(BiometryAuthTypes.AUTH_PIN_CODE))
        }
    }

    fun onBackspaceClick() {
        viewModelScope.launch {
            store.dispatch(ResetAction.INSTANCE)
        }
    }

    fun authSuccess() {
        viewModelScope.launch {
            store.dispatch(DismissAction.INSTANCE)
        }
    }

    fun logOut() {
        viewModelScope.launch {
            store.dispatch(CancelAction.INSTANCE)
        }
    }

    fun addPinNumber(number: Int) {
        viewModelScope.launch {
            store.dispatch(InputPinNumber(number))
        }
    }

    fun resetFirstInputPin() {
        viewModelScope.launch {
            store.dispatch(ShowPinAction.INSTANCE)
        }
    }

    fun biometricAuthError() {
        viewModelScope.launch {
            store.dispatch(RetryAction.INSTANCE)
        }
    }

    fun showBiometricDialog() {
        viewModelScope.launch {
            store.dispatch(ExitAction.INSTANCE)
        }
    }

    fun initBiometryState() {
        viewModelScope.launch {
            store.dispatch(StartBiometryAction.INSTANCE)
        }
    }
}
