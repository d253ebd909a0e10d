package ru.solsatro.e2e.card

import android.nfc.tech.MifareClassic
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import ru.solsatro.stubs.FakeMifareCard
import ru.solsatro.stubs.ShadowMifareClassic

/** The top-up written to the card and checked, the success screen; a wrong card and a lost tag on the way. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WriteE2eTest.LosingMifareClassic::class])
class WriteE2eTest {
    private val app = CardApp()

    @After
    fun tearDown() = app.close()

    /** The bank approves the order paid on the payment page; the top-up is written, the check read completes the order, sends the log and opens the success screen. */
    @Test
    fun checkedWriteCompletesTheOrderAndShowsTheSuccessScreen() {
        val order = app.toReplenishment(UID)
        assertTrue(!order.isSBP && order.url.endsWith("/pay/" + order.transactionId))
        val card = app.card(UID, 12345)
        app.tapCard(card)
        assertTrue(app.waitFor { app.texts().contains("Приложите карту ещё раз для проверки") })
        assertEquals(CardApp.balanceBlock(62_345).toList(), card.block(32).toList())
        // the check read is taken once the bank has the top-up (the app's second-read step)
        assertTrue(app.waitFor { app.replCase == ru.solsatro.ui.features.replenishment.domain.ReplCases.SR })
        app.tapCard(card)
        app.waitForDest("successful_replenishment_dest")
        assertTrue(app.texts().toString(), app.waitFor { app.texts().any { it.startsWith("Карта пополнена на 500") } } && app.texts().contains("Готово"))
        val (completed, status, events) = app.standIn(order.transactionId)
        assertTrue("$completed $status $events", completed && status == "APPROVED" && events.size == 1 && events[0].toString().contains(order.transactionId))
        assertNull(app.context.getSharedPreferences("open_order", 0).getString("open_order", null))
        app.tapText("Готово")
        app.waitForDest("read_card_dest")
    }

    /** A pass: "Продлить" opens the bank cards with the pass's price; that order paid, the success screen. */
    @Test
    fun aPassIsRenewedForItsPriceFromTheBalanceScreen() {
        app.session.backend.addPassCard(PASS, "987654321", 150_000, "2027-01-31", 0)
        app.toBalanceConfirmed(PASS, 0)
        app.tapText("Продлить")
        app.waitForDest("linked_bank_cards_dest")
        app.tapText("Оплатить новой картой")
        app.waitForDest("payment_dest")
        val order = app.paymentArgs.transactionId
        assertEquals(150_000, org.robolectric.util.ReflectionHelpers.getField<Int>(app.storedOrder(order), "amount"))
        app.session.backend.approveOrder(order, false)
        app.waitForDest("successful_replenishment_dest")
        assertTrue(app.texts().toString(), app.texts().contains("Проездной продлён"))
        app.tapText("Готово")
        app.waitForDest("read_card_dest")
    }

    /** A card with another UID gets nothing and is named; the tag lost at the write is asked for again and then written. */
    @Test
    fun wrongCardIsNotWrittenAndALostTagIsWrittenWhenTappedAgain() {
        app.toReplenishment(UID)
        val other = app.card(OTHER, 12345)
        app.tapCard(other)
        assertTrue(app.waitFor { app.texts().contains("Это другая карта. Приложите карту, которую пополняете") })
        assertEquals(CardApp.balanceBlock(12345).toList(), other.block(32).toList())
        app.tapText("Повторить")
        val card = app.card(UID, 12345)
        loseAtWrite = card
        app.tapCard(card)
        assertTrue(app.waitFor { app.texts().contains("Ошибка записи на карту. Приложите карту ещё раз и не убирайте её") })
        assertEquals(CardApp.balanceBlock(12345).toList(), card.block(32).toList())
        app.tapText("Повторить")
        // the payment still pending is completed first (the lost write's step); the card is read again at the second-read step
        assertTrue(app.waitFor { app.replCase == ru.solsatro.ui.features.replenishment.domain.ReplCases.SR })
        val again = app.card(UID, 12345)
        app.tapCard(again)
        assertTrue(app.waitFor { app.texts().contains("Приложите карту ещё раз для проверки") })
        assertEquals(CardApp.balanceBlock(62_345).toList(), again.block(32).toList())
        assertEquals(CardApp.balanceBlock(12345).toList(), other.block(32).toList())
    }

    /** The card stand-in's shadow; the card in loseAtWrite leaves the field as its block is being written. */
    @Implements(MifareClassic::class)
    class LosingMifareClassic : ShadowMifareClassic() {
        @Implementation
        override fun writeBlock(blockIndex: Int, data: ByteArray) {
            loseAtWrite?.loseTag()
            loseAtWrite = null
            super.writeBlock(blockIndex, data)
        }
    }

    companion object {
        const val UID = "04a1b2c3d4e5f6"
        const val OTHER = "04112233445566"
        const val PASS = "04aabbccddeeff"
        var loseAtWrite: FakeMifareCard? = null
    }
}
