package ru.solsatro.e2e

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.solsatro.R

/** A short phone is refused under the field; a full one requests the SMS code on the stand-in. */
@RunWith(RobolectricTestRunner::class)
class SignInWelcomeTest {
    private val app = SignInFlow()

    @After
    fun tearDown() = app.close()

    @Test
    fun aShortPhoneIsRefusedAndAFullOneGetsTheSmsCode() {
        app.pastManual().start()
        assertEquals(R.id.welcome_dest, app.dest())
        app.type("+7900123456"); app.tap(R.string.welcome_get_code)
        app.withText(app.ctx.getString(R.string.error_phone_short_value))
        assertEquals(R.id.welcome_dest, app.dest())

        app.requestSms(79001234567)
        app.withText("Код отправлен в SMS на номер 79001234567")
        // The server sent a five-digit code: the stand-in accepts it for this phone.
        val code = app.sentCode()
        assertTrue(code.matches(Regex("\\d{5}")))
        app.type(code)
        app.waitForDest(R.id.sign_up_dest)
    }
}
