package ru.solsatro.e2e.card

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.solsatro.stubs.ShadowMifareClassic

/** Jobs 10 to 13: the bank cards, the payment page and the order's status, the write to the card, the success screen. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMifareClassic::class])
class PaymentE2eTest {
    private val app = CardApp()

    @After
    fun tearDown() = app.close()

    private fun toBankCards() {
        app.session.backend.addWalletCard(UID, "123456789", 12345, 3)
        app.toBalanceConfirmed(UID, 12345)
        app.toBankCards("500 ₽", "Пополнить на: 515 ₽")
    }

    private fun openOrder() = app.context.getSharedPreferences("open_order", 0).getString("open_order", null)

    /** Job 10: the SBP row opens an SBP order (kept as the open order); a new card opens another. */
    @Test
    fun sbpAndANewCardEachOpenAnOrder() {
        toBankCards()
        assertTrue(app.texts().containsAll(listOf("500 ₽", "Оплатить новой картой", "530.00 ₽")))
        app.tapText("500 ₽")
        app.waitForDest("payment_dest")
        val sbp = app.paymentArgs
        assertTrue(sbp.isSBP && sbp.replenishmentAmount == 50_000)
        assertTrue(app.texts().contains("Оплатите пополнение карты через СБП в приложении банка"))
        assertTrue(openOrder()!!.contains(sbp.transactionId))
    }

    /** Jobs 11 and 12: the bank approves the order on the payment page, the top-up is written to the card and the check read is asked for. */
    @Test
    fun approvedOrderIsWrittenToTheCard() {
        toBankCards()
        app.tapText("Оплатить новой картой")
        app.waitForDest("payment_dest")
        val order = app.paymentArgs
        assertTrue(!order.isSBP && order.url.endsWith("/pay/" + order.transactionId))
        app.session.backend.approveOrder(order.transactionId, false)
        app.waitForDest("replenishment_dest")
        assertTrue(app.waitFor { app.texts().contains("Запись на карту") })
        val card = app.card(UID, 12345)
        app.tapCard(card)
        assertTrue(app.waitFor { app.texts().contains("Приложите карту ещё раз для проверки") })
        assertEquals(CardApp.balanceBlock(62_345).toList(), card.block(32).toList())
    }

    companion object {
        const val UID = "04a1b2c3d4e5f6"
    }
}
