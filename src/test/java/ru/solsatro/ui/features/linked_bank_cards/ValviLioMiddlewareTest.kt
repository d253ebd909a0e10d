package ru.solsatro.ui.features.linked_bank_cards

import android.app.Application
import app.ui.util.AppUtils
import app.valvilio.CardsState
import app.valvilio.ValviLioReducer
import app.valvilio.ValviLioStore
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import parser.CardKeysParser
import ru.solsatro.R
import ru.solsatro.data.remote.datasources.ValviLioDatasource
import ru.solsatro.data.remote.repositories.ValviLioRepository
import ru.solsatro.ui.entities.args.PaymentArgs
import ru.solsatro.ui.entities.args.ValviLioArgs
import ru.solsatro.ui.features.linked_bank_cards.mvi.ValviLioMiddleware
import ru.solsatro.ui.features.StandInBackend
import state.CreateNewCardAction
import state.CreateOrderAction
import state.CreateSbpPayAction
import state.DeleteCardAction
import state.InitArgsAction
import state2.PaymentState2
import state2.Route

/**
 * The linked-bank-cards store (reducer and middleware) against the backend stand-in: a 50 ₽ top-up
 * paid with a new card, a saved card or SBP creates an order and goes to payment; a saved card is
 * deleted.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ValviLioMiddlewareTest {
    private val host = StandInBackend().apply { logIn() }
    private val context = host.context

    @After
    fun tearDown() = host.close()

    private fun store() = ValviLioStore(CardsState(), ValviLioReducer(), ValviLioMiddleware(host.orders,
        ValviLioRepository(ValviLioDatasource(host.api, host.scope, context, AppUtils), host.scope), AppUtils, CardKeysParser(), context)).also {
        host.backend.addWalletCard("04a1b2c3", "123456789", 10_000, 0)
        // Amounts are kopecks: 10_000 is the card balance and 5_000 the 50 ₽ to add.
        runBlocking { it.dispatch(InitArgsAction(ValviLioArgs("04a1b2c3", 10_000, 5_000, "50", true))) }
    }

    private fun ValviLioStore.payment() = (state.value.route as Route.ToPayment).paymentArgs

    private fun ValviLioStore.savedCards() = state.value.items.map { it.linkedBankCardModel }.filterIsInstance<PaymentState2.BankCard>()

    /** Pays with a new card; the bank approving it saves the card for the user. */
    private fun ValviLioStore.payWithNewCard(): PaymentArgs = runBlocking {
        dispatch(CreateNewCardAction)
        // The order is approved on the backend at once, which is what saves the new card for the
        // user.
        payment().also { host.backend.approveOrder(it.transactionId, false) }
    }

    @Test
    fun newCardSavedCardAndSbpEachCreateAnOrderAndGoToPayment() = runBlocking {
        val store = store()
        val newCard = store.payWithNewCard()
        assertEquals(5_000, newCard.replenishmentAmount)

        // A new store lists the card saved by the approval; single() requires exactly one.
        val saved = store().savedCards().single()
        // The order is still created on the first store, whose route then points at a new
        // transaction.
        store.dispatch(CreateOrderAction(saved.cardUID))
        val savedCard = store.payment()
        assertTrue(savedCard.transactionId != newCard.transactionId && !savedCard.isSBP)

        store.dispatch(CreateSbpPayAction)
        val sbp = store.payment()
        assertTrue(sbp.isSBP)
        // The SBP payment arguments are also stored as JSON in the open_order preferences, under a
        // key of the same name, and must parse back to the route's arguments.
        val openOrder = context.getSharedPreferences("open_order", 0).getString("open_order", null)
        assertEquals(sbp, Gson().fromJson(openOrder, PaymentArgs::class.java))
    }

    @Test
    fun deletingASavedCardDropsItsRow() = runBlocking {
        // A throwaway store pays with a new card only so that a saved card exists for the next
        // one.
        store().payWithNewCard()
        val store = store()
        val card = store.savedCards().single()
        // Deleting the only saved card leaves no BankCard rows and sets the success message.
        store.dispatch(DeleteCardAction(card.cardUID))
        assertEquals(emptyList<PaymentState2.BankCard>(), store.savedCards())
        assertEquals(context.getString(R.string.linked_bank_cards_success_delete), store.state.value.message)
    }
}
