/*
 * Immutable MVI snapshot of the balance screen, holding loading flag, UI data, payment inputs,
 * selected card, errors and a pending navigation target.
 */
package ru.solsatro.ui.features.balance.mvi

import androidx.annotation.Keep
import balancenavigation.BalanceNavigateCases
import balanceui.BalanceUiState
import mvi.UiState
import ru.solsatro.ui.entities.GlobalError
import ru.solsatro.ui.entities.args.CardArgs
import ru.solsatro.ui.features.balance.BalanceErrorCases

@Keep
data class BalanceState(
    val isLoading: Boolean = false,
    val ui: BalanceUiState = BalanceUiState(),
    val email: String = "",
    val amount: Int = 0,
    val cardArgs: CardArgs? = null,
    var toastMsg: String = "",
    val errorCase: BalanceErrorCases? = null,
    val globalError: GlobalError = GlobalError("", ""),
    val balanceNavigateCases: BalanceNavigateCases? = null,
) : UiState
