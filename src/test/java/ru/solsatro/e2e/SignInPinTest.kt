package ru.solsatro.e2e

import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.solsatro.R

/** PIN set-up (4 digits, a repeat that differs, the repeat), PIN login with a wrong PIN and a digit erased, the version check. */
@RunWith(RobolectricTestRunner::class)
class SignInPinTest {
    private val app = SignInFlow()

    @After
    fun tearDown() = app.close()

    @Test
    fun setUpThePinThenLogInWithIt() {
        app.registered(79005550012, "pin@example.ru")
        app.pastManual().start()
        app.signIn(79005550012)
        app.waitForDest(R.id.biometry_dest)
        app.withText(app.ctx.getString(R.string.biometry_title_create_pin))
        app.pin("1234")
        app.withText(app.ctx.getString(R.string.biometry_title_confirm_pin))
        app.pin("1235")
        app.withText(app.ctx.getString(R.string.error_pin_code_matching))
        app.pin("1234")
        app.waitForDest(R.id.biometry_dialog_dest)
        app.tap(R.string.biometry_auth_pin)
        assertEquals("1234", app.prefs("pin_prefs").getString("pin_prefs", null))

        // The next start asks for the PIN; the stand-in's last_version equals the app's: card reading.
        app.start()
        assertEquals(R.id.biometry_dest, app.dest())
        app.withText(app.ctx.getString(R.string.biometry_title_enter_pin))
        app.pin("0000")
        app.withText(app.ctx.getString(R.string.error_pin_code_invalid))
        // While a PIN is typed backspace shows, the fingerprint key does not; backspace erases the digit.
        app.pin("5")
        assertEquals(null, app.all(View::class.java).firstOrNull { it.contentDescription == app.ctx.getString(R.string.biometry_fingerprint) })
        app.tapDesc(app.ctx.getString(R.string.biometry_backspace))
        app.pin("1234")
        app.waitForDest(R.id.read_card_dest)
    }
}
