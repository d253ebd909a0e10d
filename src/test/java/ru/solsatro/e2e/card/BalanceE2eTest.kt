package ru.solsatro.e2e.card

import android.widget.EditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.solsatro.stubs.ShadowMifareClassic
import ru.solsatro.ui.entities.args.ConfirmCodeArgs

/** Job 9: the balance screen after a card is read. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMifareClassic::class])
class BalanceE2eTest {
    private val app = CardApp()

    @After
    fun tearDown() = app.close()

    @Test
    fun emailIsConfirmedBeforeAChipsAmountWithItsFeeGoesToTheBankCards() {
        app.session.backend.addWalletCard(UID, "123456789", 12345, 3)
        app.unlock()
        app.read(UID, 12345)
        assertTrue(app.texts().contains("Подтвердить почту") && !app.texts().contains("Пополнить"))
        app.tapText("Подтвердить почту")
        app.waitForDest("confirm_code_dest")
        val code = (app.nav.currentBackStackEntry!!.arguments!!.get("confirmCodeArgs") as ConfirmCodeArgs).code
        val pin = app.views().filterIsInstance<EditText>().first()
        app.type(pin, "123")
        assertEquals("confirm_code_dest", app.dest)
        app.type(pin, code)
        app.waitForDest("confirmed_email_dest")
        app.tapText("Продолжить")
        app.waitForDest("read_card_dest")
        app.read(UID, 12345)
        assertTrue(app.texts().contains("Пополнить") && !app.texts().contains("Подтвердить почту"))
        app.tapText("100 ₽")
        assertTrue(app.texts().contains("Пополнить на: 103 ₽"))
        app.tapText("100 ₽")
        app.tapText("500 ₽")
        assertTrue(app.texts().toString(), app.texts().contains("Пополнить на: 515 ₽"))
        app.tapText("Пополнить на: 515 ₽")
        app.waitForDest("linked_bank_cards_dest")
    }

    companion object {
        const val UID = "04a1b2c3d4e5f6"
    }
}
