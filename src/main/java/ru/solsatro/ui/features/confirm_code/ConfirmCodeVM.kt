/*
 * Connects a ConfirmCodeStore to the Android view layer: UI calls become store actions, and store
 * state comes back as LiveData. Each public method launches a coroutine in viewModelScope to
 * dispatch its action, so it returns before the store handles it. The init block collects the
 * store's StateFlow on the main thread and passes each value to StateCollector, which writes it
 * into mutableState.
 */
package ru.solsatro.ui.features.confirm_code

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.confirmcode.ConfirmCodeAction
import app.confirmcode.ConfirmCodeStore

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import ru.solsatro.ui.entities.args.ConfirmCodeArgs
import ru.solsatro.ui.features.confirm_code.mvi.ConfirmCodeState

class ConfirmCodeVM(
    val store: ConfirmCodeStore,
) : ViewModel() {
    private val stateFlow: StateFlow<ConfirmCodeState>
    /**
     * Public rather than private so StateCollector can write to it; state exposes the same object
     * as read-only LiveData.
     */
    val mutableState: MutableLiveData<ConfirmCodeState>
    @JvmField
    val state: LiveData<ConfirmCodeState>

    init {
        ConfirmCodeVM::class.simpleName

        stateFlow = store.state
        mutableState = MutableLiveData<ConfirmCodeState>()
        state = mutableState

        // Mirror the store's state into LiveData on the main thread.
        viewModelScope.launch(Dispatchers.Main) {
            stateFlow.collect(StateCollector(this@ConfirmCodeVM))
        }
    }

    fun clearData() {
        viewModelScope.launch {
            // Both actions run in one coroutine, so StopTimer is always dispatched before Reset.
            store.dispatch(ConfirmCodeAction.StopTimer)
            store.dispatch(ConfirmCodeAction.Reset)

        }
    }

    fun fetchAuth(
        captchaCode: String,
    ) {
        viewModelScope.launch {
            store.dispatch(
                ConfirmCodeAction.CodeEntered(
                    code = captchaCode,
                )
            )
        }
    }

    fun initArgs(args: ConfirmCodeArgs) {
        viewModelScope.launch {
            store.dispatch(ConfirmCodeAction.SetArgs(args))
        }
    }

    fun onConfirmEmailLater() {
        viewModelScope.launch {
            store.dispatch(ConfirmCodeAction.ConfirmEmail)
        }
    }

    fun onResendPressedClick() {
        viewModelScope.launch {
            store.dispatch(ConfirmCodeAction.Resend)
        }

    }

}
