/*
 * Forwards screen events to a PaymentStore as actions and republishes the store's state as
 * LiveData for the UI. Each public method launches its own coroutine in viewModelScope and
 * dispatches one action, so pending dispatches are cancelled when the ViewModel is cleared. On
 * construction it starts mirroring the store's state flow and dispatches RetryPayment once. The
 * store owns all payment and guide logic; this class only translates calls into actions.
 */
package ru.solsatro.ui.features.payment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.payment.CheckGuideState
import app.payment.ClearPaymentData
import app.payment.FetchPaymentArgs
import app.payment.HideGuide
import app.payment.OpenPaymentMethods
import app.payment.PaymentStore
import app.payment.RefreshState
import app.payment.ResetGuide
import app.payment.RetryPayment
import app.payment.SetCompletedGuide
import app.payment.StartGuide

import ru.solsatro.ui.entities.args.PaymentArgs
import ru.solsatro.ui.features.payment.domain.PaymentClearCases
import ru.solsatro.ui.features.payment.mvi.PaymentState
import ru.solsatro.utils.guideUtils.GuideCases

class PaymentVM(
    val store: PaymentStore
) : ViewModel() {

    init {
        PaymentVM::class.simpleName
    }

    /**
     * Assigned mutableState in the second init block, so both properties refer to the same
     * LiveData instance.
     */
    val state: MutableLiveData<PaymentState>
    val mutableState: MutableLiveData<PaymentState> = MutableLiveData()
    val stateFlow = store.state

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so mutableState and
     * stateFlow are already set here; moving this block above them would read uninitialized
     * fields.
     */
    init {
        state = mutableState
        // Mirror the store's state flow into LiveData on the main thread
        viewModelScope.launch(context = Dispatchers.Main) {
            stateFlow.collect {
                // Setting LiveData.value needs the main thread, which is why this collector runs
                // on Dispatchers.Main; it keeps collecting until viewModelScope is cancelled.
                mutableState.value = it
            }
        }
        // Launched separately because the collector above never returns, so a dispatch placed
        // after it in the same coroutine would never run.
        viewModelScope.launch {
            store.dispatch(RetryPayment.INSTANCE)
        }
    }

    fun initArgs(args: PaymentArgs) {
        viewModelScope.launch {
            store.dispatch(FetchPaymentArgs(args))
        }
    }

    fun onPaymentComplete() {
        viewModelScope.launch {
            store.dispatch(ResetGuide.INSTANCE)
        }
    }

    fun onTapListener() {
        viewModelScope.launch {
            store.dispatch(RefreshState.INSTANCE)
        }
    }

    fun startSnackbarTimer() {
        viewModelScope.launch {
            store.dispatch(OpenPaymentMethods.INSTANCE)
        }
    }

    fun setErrorStatus() {
        viewModelScope.launch {
            store.dispatch(HideGuide.INSTANCE)
        }
    }

    fun checkGuideState(guideCase: GuideCases) {
        viewModelScope.launch {
            store.dispatch(CheckGuideState(guideCase))
        }
    }

    fun setCompletedGuide(guideCase: GuideCases) {
        viewModelScope.launch {
            store.dispatch(SetCompletedGuide(guideCase))
        }
    }

    fun startGuide(guideCase: GuideCases) {
        viewModelScope.launch {
            store.dispatch(StartGuide(guideCase))
        }
    }

    /**
     * Compares clearCase by equality with four PaymentClearCases constants and wraps the matching
     * constant in ClearPaymentData. Any other value, including null, matches no branch and
     * dispatches nothing.
     */
    fun <T> clearData(clearCase: T) {
        viewModelScope.launch {
            when (clearCase) {
                PaymentClearCases.CLEAR_ARGS_CASE -> store.dispatch(
                    ClearPaymentData(
                        PaymentClearCases.CLEAR_ARGS_CASE
                    )
                )
                PaymentClearCases.ERROR_CASE -> store.dispatch(
                    ClearPaymentData(
                        PaymentClearCases.ERROR_CASE
                    )
                )
                PaymentClearCases.LEAVE_SCREEN -> store.dispatch(
                    ClearPaymentData(
                        PaymentClearCases.LEAVE_SCREEN
                    )
                )
                PaymentClearCases.CLEAR_GUIDE_SBP_CASES -> store.dispatch(
                    ClearPaymentData(
                        PaymentClearCases.CLEAR_GUIDE_SBP_CASES
                    )
                )
            }
        }
    }
}
