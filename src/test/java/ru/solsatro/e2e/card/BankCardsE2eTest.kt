/*
 * Seeds a wallet card and two bank cards, then reaches the bank-cards screen with a confirmed
 * e-mail and a 500 ₽ top-up. One card is deleted through its row's button and the other pays. Both
 * the screen and the backend's stored cards and order are checked.
 */
package ru.solsatro.e2e.card

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.solsatro.stubs.ShadowMifareClassic
import ru.solsatro.ui.features.StandInBackend.Companion.PHONE

/** The user's saved bank cards on the bank-cards screen. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMifareClassic::class])
class BankCardsE2eTest {
    private val app = CardApp()

    @After
    fun tearDown() = app.close()

    /** Two saved cards are listed; one is deleted (gone from the list and the server), the other pays the order. */
    @Test
    fun aSavedCardIsDeletedAndTheOtherPaysTheOrder() {
        val backend = app.session.backend
        backend.addWalletCard(UID, "123456789", 12345, 3)
        val visa = backend.addBankCard(PHONE, "4111 11** **** 1234", "Visa")
        backend.addBankCard(PHONE, "2200 00** **** 5678", "МИР")
        app.toBalanceConfirmed(UID, 12345)
        app.toBankCards("500 ₽", "Пополнить на: 515 ₽")
        assertTrue(app.texts().toString(), app.waitFor { app.texts().containsAll(listOf("**** 1234", "**** 5678")) })
        // tapInRow climbs from the card's number to the row that also shows "Удалить", so the
        // delete hits that card and not the first one listed.
        app.tapInRow("**** 5678", "Удалить")
        assertTrue(app.waitFor { !app.texts().contains("**** 5678") })
        assertTrue(app.texts().contains("**** 1234"))
        assertEquals(listOf(visa), backend.bankCards(PHONE))
        app.tapText("**** 1234")
        app.waitForDest("payment_dest")
        val order = app.paymentArgs
        // The amount is in kopecks without the fee: 500 ₽ is 50_000.
        assertTrue(!order.isSBP && order.replenishmentAmount == 50_000)
        assertEquals(visa, backend.orderBankCard(order.transactionId))
    }

    companion object {
        const val UID = "04a1b2c3d4e5f6"
    }
}
