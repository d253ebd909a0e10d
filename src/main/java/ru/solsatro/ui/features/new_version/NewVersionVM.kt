/*
 * Bridges the UI and a NewVersionStore: UI events are sent to the store as action objects, and the
 * store's state stream is copied into LiveData for observers.
 */
package ru.solsatro.ui.features.new_version

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.newversion.BackAction
import app.newversion.CloseAction
import app.newversion.ContinueAction
import app.newversion.DismissAction
import app.newversion.NewVersionStore
import app.newversion.RetryAction
import ru.solsatro.ui.features.new_version.mvi.NewVersionState

class NewVersionVM(val store: NewVersionStore) : ViewModel() {
  private val tag = NewVersionVM::class.simpleName

  val stateFlow = store.state
  private val _state = MutableLiveData<NewVersionState>()
  val state: MutableLiveData<NewVersionState> = _state

  init {
    // LiveData.value may only be set on the main thread; collection runs until viewModelScope is
    // cancelled when the ViewModel is cleared.
    viewModelScope.launch(Dispatchers.Main) {
      stateFlow.collect { _state.value = it }
    }
  }

  /**
   * Each handler dispatches in its own coroutine and returns at once; handler names differ from
   * the actions they send, so go by the action.
   */
  fun startGuide() {
    viewModelScope.launch {
      store.dispatch(CloseAction.INSTANCE)
    }
  }

  fun setCompletedGuide() {
    viewModelScope.launch {
      store.dispatch(BackAction.INSTANCE)
    }
  }

  fun checkGuideState() {
    viewModelScope.launch {
      store.dispatch(DismissAction.INSTANCE)
    }
  }

  fun onContinueTap() {
    viewModelScope.launch {
      store.dispatch(RetryAction.INSTANCE)
    }
  }

  fun onTapListener() {
    viewModelScope.launch {
      store.dispatch(ContinueAction.INSTANCE)
    }
  }
}
