/*
 * Turns history events into side effects and follow-up events for the store. InitArgs with card
 * arguments leads to FetchHistoryList, which calls the repository; a successful response becomes
 * OrderHistoryList, whose orders are mapped into display rows and sent as ShowHistory. Missing
 * arguments or failed requests are reported as HistoryError carrying an error case, a message and
 * a button title read from resources. Each step only dispatches the next event rather than calling
 * the next step directly.
 */
package ru.solsatro.ui.features.history.mvi

import android.content.Context
import app.mvi.Middleware
import app.mvi.Store
import androidx.appcompat.content.res.AppCompatResources
import app.util.CommonUtils
import history2.FetchHistoryList
import history2.HistoryError
import history2.HistoryEvent
import history2.InitArgs
import history2.OrderHistoryList
import history2.ShowHistory
import ru.solsatro.R
import ru.solsatro.data.Return
import ru.solsatro.data.remote.entities.post_body.OrderListBody
import repository.CardRepositoryApi
import ru.solsatro.ui.entities.BaseErrorCases
import ru.solsatro.ui.entities.recycler_view_items.HistoryRVItem

class HistoryMiddleware constructor (

    /** Card repository
     *  @see[CardRepositoryApi] */
    private val repository: CardRepositoryApi,
    /** Date formatter
    @see[CommonUtils.formatDate] */
    private val dateFormatter: CommonUtils,
    /** Context for strings, drawables and colors */
    private val context: Context

): Middleware<HistoryState, HistoryEvent> {

    override suspend fun handle(
        action: HistoryEvent,
        state: HistoryState,
        store: Store<HistoryState, HistoryEvent>
    ) {
        when (action) {
            is InitArgs -> {
                // Without card arguments there is no uid to query, so the user is sent to
                // authenticate again with the invalid-token error.
                action.cardArgs?.let {
                    store.dispatch(FetchHistoryList(it.uId))
                } ?: run {
                    store.dispatch(
                        HistoryError(
                            BaseErrorCases.INVALID_TOKEN,
                            context.getString(R.string.error_incorrect_token),
                            context.getString(R.string.error_btn_auth_again)
                        )
                    )
                }
            }
            is FetchHistoryList -> {
                fetchHistory(action.uid, store)
            }
            is OrderHistoryList -> {
                val hi: MutableList<HistoryRVItem> = mutableListOf()

                // A null order list dispatches nothing, so the shown history stays as it was; an
                // empty list dispatches ShowHistory with no rows.
                action.orderList?.let { list ->
                    list.forEach { item ->

                        val date = dateFormatter.formatDate(item.date)
                        // The stored amount is divided by 100 before display; only orders with
                        // status APPROVED get a leading plus sign, and any other status is shown
                        // without a sign.
                        val amount: String =
                            if (item.status == "APPROVED")
                                "+ ${item.amount.div(100)} ₽"
                            else "${item.amount.div(100)} ₽"

                        val organizationId = item.cardUid
                        val status = item.status

                        // Icon and amount colour follow the same rule: exactly the status APPROVED
                        // gets the approved icon and emerald colour, and every other status gets
                        // the rejected icon and orange colour.
                        val pictRes = if (item.status == "APPROVED") {
                            R.drawable.ic_approved
                        } else {
                            R.drawable.ic_rejected
                        }
                        val picture = AppCompatResources.getDrawable(context, pictRes)
                        val amountColor = context.getColor(
                            if (item.status == "APPROVED") R.color.emerald else R.color.sunset_orange
                        )
                        hi.add(
                            HistoryRVItem(
                                amount = amount,
                                cardUid = organizationId,
                                date = date,
                                status = status,
                                imageResource = picture,
                                textColorResource = amountColor
                            )
                        )
                    }
                    store.dispatch(ShowHistory(hi))
                }
            }
        }
    }

    private suspend fun fetchHistory(uid: String, store: Store<HistoryState, HistoryEvent>) {
        // A 401 failure maps to the invalid-token error that asks the user to sign in again; every
        // other failure and every Error result share the generic retry error.
        when (val result = repository.getOrderList(OrderListBody(uid))) {
            is Return.Error -> store.dispatch(
                HistoryError(
                    BaseErrorCases.FETCH_USER_INFO,
                    context.getString(R.string.error_something_wrong),
                    context.getString(R.string.error_btn_try_again)
                )
            )
            is Return.Failure -> {
                if (result.fail.code == 401) {
                    store.dispatch(
                        HistoryError(
                            BaseErrorCases.INVALID_TOKEN,
                            context.getString(R.string.error_incorrect_token),
                            context.getString(R.string.error_btn_auth_again)
                        )
                    )
                } else {
                    store.dispatch(
                        HistoryError(
                            BaseErrorCases.FETCH_USER_INFO,
                            context.getString(R.string.error_something_wrong),
                            context.getString(R.string.error_btn_try_again)
                        )
                    )
                }
            }
            is Return.Success -> {
                // A success with null data is treated as an empty list, so the screen still
                // receives ShowHistory rather than staying unchanged.
                result.data.data?.let {
                    store.dispatch(OrderHistoryList(it))
                } ?: run {
                    store.dispatch(OrderHistoryList(emptyList()))
                }
            }
        }
    }
}
