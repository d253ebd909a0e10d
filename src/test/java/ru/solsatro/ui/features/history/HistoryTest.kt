/*
 * Feeds HistoryMiddleware a fake card repository that only answers order-list requests and records
 * them, then checks the rows the store builds. Three orders of 150, 200 and 300 ₽ come back with
 * statuses APPROVED, DECLINED and a lowercase approved. Only the exact APPROVED one gets a plus
 * sign and the emerald colour; the other two show plain amounts in sunset orange, so the status
 * match is case-sensitive.
 */
package ru.solsatro.ui.features.history

import android.app.Application
import app.util.CommonUtils
import history.HistoryReducer
import history2.InitArgs
import history2.HistoryEvent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import repository.CardRepositoryApi
import ru.solsatro.R
import ru.solsatro.data.Return
import ru.solsatro.data.remote.entities.DataResponse
import ru.solsatro.data.remote.entities.card.CardInfoPrintResponse
import ru.solsatro.data.remote.entities.card.CardInfoResponse
import ru.solsatro.data.remote.entities.card.Fee
import ru.solsatro.data.remote.entities.post_body.OrderListBody
import ru.solsatro.data.remote.order.OrderListResponse
import ru.solsatro.ui.core.redux.BaseStore
import ru.solsatro.ui.entities.args.CardArgs
import ru.solsatro.ui.features.history.mvi.HistoryMiddleware
import ru.solsatro.ui.features.history.mvi.HistoryState

/** The history lists the orders of the current card; only APPROVED ones show as successful. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HistoryTest {
    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * Any call other than getOrderList throws AssertionError, so the test fails if the middleware
     * reaches for card info or keys.
     */
    private class Orders : CardRepositoryApi {
        val asked = mutableListOf<OrderListBody>()
        override suspend fun getCardInfo(number: String): Return<CardInfoResponse> = throw AssertionError()
        override suspend fun getCardInfoByPrint(number: String): Return<CardInfoPrintResponse> = throw AssertionError()
        override suspend fun getCardKeys(): Return<String> = throw AssertionError()
        override suspend fun getOrderList(body: OrderListBody): Return<DataResponse<List<OrderListResponse>>> {
            // Kept so the test can check which card the history was asked for.
            asked += body
            return Return.Success(DataResponse(listOf(
                OrderListResponse("t1", 15_000, body.cardUid, "2024-06-01T10:00:00.000Z", "APPROVED"),
                OrderListResponse("t2", 20_000, body.cardUid, "2024-06-02T10:00:00.000Z", "DECLINED"),
                OrderListResponse("t3", 30_000, body.cardUid, "2024-06-03T10:00:00.000Z", "approved")
            )))
        }
    }

    @Test
    fun ordersOfTheCurrentCardAndOnlyApprovedCountAsSuccessful() = runBlocking {
        val orders = Orders()
        val store = BaseStore<HistoryState, HistoryEvent>(
            HistoryState(), HistoryReducer(), listOf(HistoryMiddleware(orders, CommonUtils(), context))
        )
        // Only the card UID matters to this test; the same UID is expected in the request and in
        // the state.
        store.dispatch(InitArgs(CardArgs("04a1b2c3", "123456789", 25_000, "", true, Fee("NONE", 0), "", 1)))

        assertEquals(listOf("04a1b2c3"), orders.asked.map { it.cardUid })
        val rows = store.state.value.historyList
        // 15_000 becomes "+ 150 ₽" because its status is APPROVED, while 20_000 and 30_000 drop
        // the sign.
        assertEquals(listOf("+ 150 ₽", "200 ₽", "300 ₽"), rows.map { it.amount })
        assertEquals(
            listOf(R.color.emerald, R.color.sunset_orange, R.color.sunset_orange).map { context.getColor(it) },
            rows.map { it.textColorResource }
        )
        assertEquals("04a1b2c3", store.state.value.cardUid)
        // Loading is cleared once the list has been filled.
        assertEquals(false, store.state.value.isLoading)
    }
}
