/*
 * Checks the balance screen after a card is read, using the MIFARE shadow and a CardApp whose
 * backend already has a signed-in user. Until the e-mail is confirmed the screen offers
 * confirmation instead of top-up. Once the code is typed and the card is read again, amount chips
 * or a typed amount show the sum with its fee and lead to the bank cards.
 */
package ru.solsatro.e2e.card

import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.solsatro.stubs.ShadowMifareClassic
import ru.solsatro.ui.entities.args.ConfirmCodeArgs

/** The balance screen after a card is read. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMifareClassic::class])
class BalanceE2eTest {
    private val app = CardApp()

    @After
    fun tearDown() = app.close()

    @Test
    fun emailIsConfirmedBeforeAChipsAmountWithItsFeeGoesToTheBankCards() {
        // Seeds the card that UID names; the reads below use the same 12345 kopecks.
        app.session.backend.addWalletCard(UID, "123456789", 12345, 3)
        app.unlock()
        app.read(UID, 12345)
        assertTrue(app.texts().contains("Подтвердить почту") && !app.texts().contains("Пополнить"))
        app.tapText("Подтвердить почту")
        app.waitForDest("confirm_code_dest")
        val code = (app.nav.currentBackStackEntry!!.arguments!!.get("confirmCodeArgs") as ConfirmCodeArgs).code
        val pin = app.views().filterIsInstance<EditText>().first()
        // An incomplete code does not confirm anything, so the destination stays
        // confirm_code_dest.
        app.type(pin, "123")
        assertEquals("confirm_code_dest", app.dest)
        app.type(pin, code)
        app.waitForDest("confirmed_email_dest")
        app.tapText("Продолжить")
        app.waitForDest("read_card_dest")
        app.read(UID, 12345)
        assertTrue(app.texts().contains("Пополнить") && !app.texts().contains("Подтвердить почту"))
        // The fee here is 3%: 100 ₽ shows 103 ₽, and after 500 ₽ is chosen the button shows 515 ₽.
        app.tapText("100 ₽")
        assertTrue(app.texts().contains("Пополнить на: 103 ₽"))
        app.tapText("100 ₽")
        app.tapText("500 ₽")
        assertTrue(app.texts().toString(), app.texts().contains("Пополнить на: 515 ₽"))
        app.tapText("Пополнить на: 515 ₽")
        app.waitForDest("linked_bank_cards_dest")
    }

    /** The "other amount" chip opens the dialog; 10 ₽ is refused there, 700 ₽ is shown with its 3% fee and goes on to the bank cards. */
    @Test
    fun otherAmountIsTypedInTheDialogAndShownWithItsFee() {
        app.session.backend.addWalletCard(UID, "123456789", 12345, 3)
        app.toBalanceConfirmed(UID, 12345)
        app.tapText("Другая сумма")
        app.waitForDest("balance_dialog_dest")
        assertTrue(app.texts(app.activity.window.decorView).toString(), app.texts(app.activity.window.decorView).contains("Пополнить"))
        val input = app.views().filterIsInstance<EditText>().first()
        app.type(input, "10")
        app.tapText("Готово")
        val layout = app.views().filterIsInstance<TextInputLayout>().first()
        // The check polls for the error. 10 ₽ is under the 50 ₽ minimum, so the dialog stays open.
        assertTrue(app.waitFor { layout.error == "Сумма не может быть меньше 50 ₽" })
        assertEquals("balance_dialog_dest", app.dest)
        app.type(input, "700")
        app.tapText("Готово")
        app.waitForDest("balance_dest")
        assertTrue(app.texts().toString(), app.waitFor { app.texts().contains("Пополнить на: 721 ₽") })
        app.tapText("Пополнить на: 721 ₽")
        app.waitForDest("linked_bank_cards_dest")
        // 700 ₽ plus 3% is 721 ₽ on the balance screen; the bank-cards screen then lists 700.00 ₽
        // and 742.00 ₽, which is 700 plus 6%.
        assertTrue(app.texts().toString(), app.waitFor { app.texts().containsAll(listOf("700.00 ₽", "742.00 ₽")) })
    }

    companion object {
        /**
         * Both tests use this UID, and each builds its own CardApp and backend.
         */
        const val UID = "04a1b2c3d4e5f6"
    }
}
