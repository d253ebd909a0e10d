/*
 * Connects a Redux-style store to an Android balance top-up screen: view events become dispatched
 * actions, and the store's state flow is mirrored into LiveData for the view. Each public method
 * launches in viewModelScope and dispatches actions. onFillTap and setChip also read the current
 * state from the flow. selectedAmount is set from outside, read only by onReplenishTap, and reset
 * by the other-amount clear case.
 */
package ru.solsatro.ui.features.balance

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.nav.NavAction
import balance.BalanceClearData
import balance.BalanceState
import balance.InitArgs
import balance.NavigateTo
import balance.OnBackPress
import balance.OnClose
import balance.OnOtherAmountChipTap
import balance.OnOtherAmountTap
import balance.OnRetry
import balance.SetChip
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.solsatro.R
import ru.solsatro.data.remote.entities.linked_cards.GalvaRenResponse
import ru.solsatro.ui.entities.args.CardArgs
import balance.BalanceAction
import ru.solsatro.ui.core.redux.BaseStore
import java.math.RoundingMode
import java.text.DecimalFormat

class BalanceVM(
    private val store: BaseStore<BalanceState, BalanceAction>,
    private val context: Context
) : ViewModel() {

    private val stateFlow = store.state
    private val mutableState = MutableLiveData<BalanceState>()
    /**
     * Sent by onReplenishTap and emptied when the other amount is cleared.
     */
    @JvmField var selectedAmount: String = ""
    @JvmField val state: LiveData<BalanceState> = mutableState

    init {
        BalanceVM::class.simpleName
        // Copies every store state into LiveData on the main thread for the view model's lifetime,
        // because LiveData.value may only be set there.
        viewModelScope.launch(Dispatchers.Main) {
            stateFlow.collect {
                mutableState.value = it
            }
        }
    }

    fun clearData(cases: BalanceClearCases) {
        viewModelScope.launch {
            // Each case goes to the store unchanged. Only the other-amount case also empties
            // selectedAmount, which lives outside the store.
            when (cases) {
                BalanceClearCases.CLEAR_OTHER_AMOUNT_CASE -> {
                    selectedAmount = ""
                    store.dispatch(BalanceClearData(BalanceClearCases.CLEAR_OTHER_AMOUNT_CASE))
                }

                BalanceClearCases.CLEAR_TOAST_MSG -> store.dispatch(
                    BalanceClearData(
                        BalanceClearCases.CLEAR_TOAST_MSG
                    )
                )

                BalanceClearCases.CLEAR_ERROR_CASE -> store.dispatch(
                    BalanceClearData(
                        BalanceClearCases.CLEAR_ERROR_CASE
                    )
                )

                BalanceClearCases.LEAVE_SCREEN -> store.dispatch(BalanceClearData(BalanceClearCases.LEAVE_SCREEN))

                BalanceClearCases.CLEAR_DESTINATION_CASE -> store.dispatch(BalanceClearData(BalanceClearCases.CLEAR_DESTINATION_CASE))
            }
        }
    }

    fun initArgs(argsCard: CardArgs?, galvaRen: List<GalvaRenResponse>) {
        viewModelScope.launch {
            var cardTitle = ""
            // The whole list is scanned, so with duplicate serial numbers the last match wins. The
            // id is uppercased before comparing, and with no match the title stays empty.
            galvaRen.forEach {
                if (it.sn == argsCard?.uId?.uppercase()) {
                    cardTitle = it.title ?: "Нет названия"
                }
            }
            store.dispatch(InitArgs(argsCard, cardTitle))
        }
    }

    fun onConfirmEmailTap() {
        viewModelScope.launch {
            store.dispatch(OnClose.INSTANCE)
        }
    }

    fun onFillTap() {
        viewModelScope.launch {
            // A wallet is filled with the chosen amount (retry); a pass goes to its renewal (back).
            if (stateFlow.value.ui.isReplenishable) store.dispatch(OnRetry.INSTANCE)
            else store.dispatch(OnBackPress.INSTANCE)
        }
    }

    fun onOtherAmountTap(isClickable: Boolean) {
        viewModelScope.launch {
            // The chip action is dispatched before the navigation action, so the store handles the
            // tap first.
            store.dispatch(OnOtherAmountChipTap(isClickable))
            store.dispatch(NavigateTo(NavAction.ToCancel.INSTANCE))
        }
    }

    fun onReplenishTap() {
        viewModelScope.launch {
            store.dispatch(
                OnOtherAmountTap(selectedAmount)
            )
        }
    }

    fun setChip(selected: Boolean, balanceChipAmount: Int) {
        viewModelScope.launch {
            val df = DecimalFormat("#.##")
            df.roundingMode = RoundingMode.DOWN
            if (selected) {
                // fee is a percent. With fee 5 and chip 1000: 0.05 * 1000 + 1000 = 1050, shown as
                // 1050. With fee 2.5 and chip 333 the sum is 341.325, which DOWN rounding cuts to
                // 341.32. The !! throws if cardArgs is null.
                val feePercent = stateFlow.value.cardArgs!!.fee.value.toDouble() / 100
                val amountDouble = balanceChipAmount.toDouble()
                val amountWithFee = df.format(feePercent * amountDouble + amountDouble)//то что показываем юзеру в чипе
                val totalAmount = context.getString(
                    R.string.balance_total_amount,
                    amountWithFee
                )
                store.dispatch(SetChip(balanceChipAmount, totalAmount))
            } else {
                // Deselecting resets the chip amount to 0, and #.## renders the zero total as 0.
                val totalAmount = context.getString(
                    R.string.balance_total_amount,
                    df.format(0.0)
                )
                store.dispatch(SetChip(0, totalAmount))
            }
        }
    }
}
