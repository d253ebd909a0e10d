/*
 * MVI state for the linked bank cards screen, carrying loading flag, toast text, screen arguments,
 * card rows, navigation and error cases.
 */
package ru.solsatro.ui.features.linked_bank_cards.mvi

import androidx.annotation.Keep
import galvaren.ValviLioErrorCases
import galvaren.ValviLioNavigateCases
import mvi.UiState
import ru.solsatro.ui.entities.GlobalError
import ru.solsatro.ui.entities.args.ValviLioArgs
import ru.solsatro.ui.entities.recycler_view_items.ValviLioRVItem

@Keep
data class ValviLioState(
    val isLoading: Boolean = false,
    val toastMsg: String = "",
    val valviLioArgs: ValviLioArgs? = null,
    val rVBankCardsList: List<ValviLioRVItem> = emptyList(),
    val valviLioNavigateCases: ValviLioNavigateCases? = null,
    val errorCase: ValviLioErrorCases? = null,
    val globalError: GlobalError = GlobalError("", ""),
) : UiState
