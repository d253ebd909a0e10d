/*
 * Exposes the profile store's state to the UI as LiveData and turns screen events into store
 * actions. On creation it starts copying each store state into LiveData and dispatches
 * FetchUserInfo once, and clearData and validateEmail forward their input to the store from
 * viewModelScope coroutines.
 */
package ru.solsatro.ui.features.user_profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import userprofile.ClearData
import userprofile.FetchUserInfo
import app.userprofile.UserProfileStore
import userprofile.ValidateEmail
import ru.solsatro.ui.features.user_profile.mvi.UserProfileState

class UserProfileVM(
    val store: UserProfileStore
) : ViewModel() {
    /**
     * Same object as store.state. It is collected once in init, so LiveData observers only see
     * states emitted after that collection starts.
     */
    val stateFlow = store.state

    private val mutableState = MutableLiveData<UserProfileState>()
    @JvmField
    val state: LiveData<UserProfileState> = mutableState
    /**
     * Written only by setEmail; no method here sends it to the store.
     */
    @JvmField
    var email: String = ""

    init {
        // Mirrors the store state into LiveData on the main thread
        viewModelScope.launch(Dispatchers.Main) {
            stateFlow.collect {
                mutableState.value = it
            }
        }
        viewModelScope.launch {
            // Runs once per ViewModel instance, so a screen that reuses the ViewModel does not
            // reload the profile.
            store.dispatch(FetchUserInfo)
        }
    }

    fun clearData(cases: UserProfileClearCases){
        viewModelScope.launch {
            // Only CLEAR_ERROR_CASE and LEAVE_SCREEN dispatch ClearData; any other case value
            // launches a coroutine that does nothing.
            if (cases == UserProfileClearCases.CLEAR_ERROR_CASE){
                store.dispatch(ClearData(UserProfileClearCases.CLEAR_ERROR_CASE))
            } else if (cases == UserProfileClearCases.LEAVE_SCREEN){
                store.dispatch(ClearData(UserProfileClearCases.LEAVE_SCREEN))
            }
        }
    }

    fun validateEmail(newEmailStr: String) {
        viewModelScope.launch {
            store.dispatch(ValidateEmail(newEmailStr))
        }
    }

    fun setEmail(email: String){
        this.email = email
    }

}
