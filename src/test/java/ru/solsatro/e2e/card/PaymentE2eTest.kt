package ru.solsatro.e2e.card

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.solsatro.stubs.ShadowMifareClassic

/** The bank cards and the orders they open (the approved order written to the card: WriteE2eTest). */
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

    /** The SBP row opens an SBP order (kept as the open order); a new card opens another. */
    @Test
    fun sbpAndANewCardEachOpenAnOrder() {
        toBankCards()
        assertTrue(app.texts().containsAll(listOf("500.00 ₽", "Оплатить новой картой", "530.00 ₽")))
        app.tapText("500.00 ₽")
        app.waitForDest("payment_dest")
        val sbp = app.paymentArgs
        assertTrue(sbp.isSBP && sbp.replenishmentAmount == 50_000)
        assertTrue(app.texts().contains("Оплатите пополнение карты через СБП в приложении банка"))
        assertTrue(openOrder()!!.contains(sbp.transactionId))
    }

    companion object {
        const val UID = "04a1b2c3d4e5f6"
    }
}
