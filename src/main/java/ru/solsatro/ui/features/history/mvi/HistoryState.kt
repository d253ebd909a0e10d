/*
 * Immutable snapshot of the history screen: loading flag, error case with its message and button
 * title, the card uid, the raw orders and the rows built from them for display.
 */
package ru.solsatro.ui.features.history.mvi

import androidx.annotation.Keep
import app.mvi.MviState
import ru.solsatro.data.remote.order.OrderListResponse
import ru.solsatro.ui.entities.BaseErrorCases
import ru.solsatro.ui.entities.recycler_view_items.HistoryRVItem

@Keep
data class HistoryState (

    val isLoading: Boolean = false,
    val errorCase: BaseErrorCases? = null,
    val errorDesc: String = "",
    val errorBtTitle: String = "",

    val cardUid: String = "",
    val orderList: List<OrderListResponse> = listOf(),

    val historyList: List<HistoryRVItem> = listOf()

): MviState
