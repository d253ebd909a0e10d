/*
 * Signs up a new user, types a wrong and then the right e-mail code, and checks that the server
 * records the address as confirmed. The continue button must then lead to card reading.
 */
package ru.solsatro.e2e

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.solsatro.R

/** The e-mail code confirms the address; "Продолжить" opens card reading. */
@RunWith(RobolectricTestRunner::class)
class SignInEmailConfirmedTest {
    private val app = SignInFlow()

    @After
    fun tearDown() = app.close()

    @Test
    fun theEmailCodeConfirmsTheAddressThenCardReading() {
        app.pastManual().start()
        app.signUp(79001234568, "mail@example.ru")
        val code = app.sentCode()
        // Picks whichever of two fixed codes differs from the sent one, so the first attempt is
        // always wrong.
        app.type(if (code == "11111") "22222" else "11111")
        app.waitFor { "Неверный код" in app.texts() }
        app.type(code)
        app.waitForDest(R.id.confirmed_email_dest)
        assertEquals(true, app.net.http("GET", "/api/v1/user", app.savedKey(), null)["confirmEmail"].asBoolean)

        app.tap(R.string.confirmed_email_next)
        app.waitForDest(R.id.read_card_dest)
    }
}
