/*
 * Drives SupportStore, which store() builds from SupportMiddleware with HistoryReducer,
 * CommonUtils and the application context. It runs against two recording classes that implement
 * the repository interfaces: Categories keeps every saved batch, and Cards logs each print lookup
 * and order-list request. Two tests dispatch actions and read store.state.value after each one;
 * the third binds SupportAdapter's search row to a RecyclerView and clicks its buttons.
 */
package ru.solsatro.ui.features.support

import android.app.Application
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cardlist.ui.CardListItem
import app.cardlist.ui.SupportAdapter
import app.cardlist.ui.SupportItemListener
import app.util.CommonUtils
import history.HistoryReducer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import repository.CardRepositoryApi
import repository.SupportRepository
import ru.solsatro.R
import ru.solsatro.data.Return
import ru.solsatro.data.local.room.entities.SupportCategories
import ru.solsatro.data.remote.entities.DataResponse
import ru.solsatro.data.remote.entities.card.CardInfoPrintResponse
import ru.solsatro.data.remote.entities.card.CardInfoResponse
import ru.solsatro.data.remote.entities.card.Fee
import ru.solsatro.data.remote.entities.post_body.OrderListBody
import ru.solsatro.data.remote.order.OrderListResponse
import ru.solsatro.ui.features.support.mvi.SupportMiddleware
import support.ItemClicked
import support.ScreenShown
import support.SupportReducer
import support.SupportState
import support.SupportStore

/** The support store seeds its categories once and looks a card up only by an 8- or 9-digit print, typed into the search row. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SupportTest {
    private val context get() = RuntimeEnvironment.getApplication()

    private class Categories : SupportRepository {
        val saves = mutableListOf<List<SupportCategories>>()
        // True once anything is saved; the seeding test counts saves to see that the store honours
        // it. getCategories returns all saved batches joined.
        override suspend fun hasCategories() = saves.isNotEmpty()
        override suspend fun saveCategories(categories: List<SupportCategories>) { saves += categories }
        override suspend fun getCategories() = saves.flatten()
    }

    private class Cards : CardRepositoryApi {
        val prints = mutableListOf<String>()
        val orderCards = mutableListOf<String>()
        /**
         * The tests never expect these calls; either one throws AssertionError and fails the test.
         */
        override suspend fun getCardInfo(number: String): Return<CardInfoResponse> = throw AssertionError()
        override suspend fun getCardKeys(): Return<String> = throw AssertionError()
        /**
         * Records the print and answers with sn set to "sn" plus the print, so the order-list call
         * that follows can be matched to its lookup; a 12345678 print yields sn12345678.
         */
        override suspend fun getCardInfoByPrint(number: String): Return<CardInfoPrintResponse> {
            prints += number
            return Return.Success(CardInfoPrintResponse(pan = "", sn = "sn$number", print = number, cardType = "WALLET",
                isBlocked = false, isCardAvailable = true, isReplenishedCard = true, fee = Fee("NONE", 0)))
        }
        override suspend fun getOrderList(body: OrderListBody): Return<DataResponse<List<OrderListResponse>>> {
            // Records the card uid and answers with one APPROVED transaction, t1, of 15000 for
            // that card.
            orderCards += body.cardUid
            return Return.Success(DataResponse(listOf(OrderListResponse("t1", 15_000, body.cardUid, "2024-06-01T10:00:00.000Z", "APPROVED"))))
        }
    }

    private fun store(categories: SupportRepository, cards: CardRepositoryApi) = SupportStore(
        SupportMiddleware(cards, HistoryReducer(), categories, CommonUtils(), context), SupportState(), SupportReducer(context)
    )

    @Test
    fun categoriesAreSeededOnce() = runBlocking {
        val categories = Categories()
        val store = store(categories, Cards())
        store.dispatch(ScreenShown)
        // The second ScreenShown finds hasCategories true, so saves must still hold one batch.
        store.dispatch(ScreenShown)

        assertEquals(1, categories.saves.size)
        // The per-path counts 4, 5, 8, 8 and 20 add up to 45, the same as the ids 1 to 45 checked
        // next.
        assertEquals(mapOf("101" to 4, "102" to 5, "103" to 8, "104" to 8, "105" to 20),
            categories.saves[0].groupingBy { it.path }.eachCount())
        assertEquals((1..45).map { "$it" }, categories.saves[0].map { it.categoryId })

        store.dispatch(ItemClicked(store.state.value.items.first()))
        // The cast needs every item shown after the click to be a CategoryItem; any other item
        // fails with a ClassCastException.
        assertEquals(listOf("1", "2", "3", "4"), store.state.value.items.map { (it as CardListItem.CategoryItem).id })
    }

    @Test
    fun printedNumberNeedsEightOrNineDigits() = runBlocking {
        val cards = Cards()
        val store = store(Categories(), cards)
        // Each input is dispatched as a search, and its message is read before ClearDataAction
        // goes out ahead of the next input. Seven and ten digits give the empty-card message and
        // letters give the invalid one. Only the 8- and 9-digit prints give an empty message and
        // reach getCardInfoByPrint.
        val messages = listOf("1234567", "1234abcd", "1234567890", "12345678", "123456789").map {
            store.dispatch(ItemClicked(CardListItem.SearchCardItem(it)))
            store.state.value.message.also { store.dispatch(support.ClearDataAction) }
        }

        val empty = context.getString(R.string.error_card_empty_value)
        assertEquals(listOf(empty, context.getString(R.string.error_card_invalid_value), empty, "", ""), messages)
        assertEquals(listOf("12345678", "123456789"), cards.prints)
        // The order-list requests carry each lookup's sn, not its print.
        assertEquals(listOf("sn12345678", "sn123456789"), cards.orderCards)
        assertEquals("t1", (store.state.value.items.last() as CardListItem.TransactionItem).transactionId)
    }

    @Test
    fun theSearchRowFindsWhatWasTypedAndItsCancelDismisses() {
        val picked = mutableListOf<Any>()
        val adapter = SupportAdapter(object : SupportItemListener<CardListItem> {
            override fun onItemSelected(state: CardListItem) { picked += state }
            override fun onDismiss() { picked += "dismissed" }
        })
        adapter.setItems(listOf(CardListItem.SearchCardItem()))
        // The holder is created for the view type of the single search row, with a RecyclerView
        // parent that has a layout manager.
        val holder = adapter.onCreateViewHolder(RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }, adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0)
        val row = holder.itemView
        row.findViewById<EditText>(R.id.et_card_print).setText("12345678")
        // Confirm must report a SearchCardItem carrying the typed text, and cancel must then call
        // onDismiss, in that order.
        row.findViewById<View>(R.id.bt_confirm).performClick()
        row.findViewById<View>(R.id.bt_cancel).performClick()

        assertEquals(listOf(CardListItem.SearchCardItem("12345678"), "dismissed"), picked)
    }
}
