/*
 * Signs a new phone in past the manual; a malformed e-mail is refused without leaving sign-up. A
 * valid one then opens the e-mail code screen, and the backend's HTTP API confirms that the user
 * holds that e-mail, still unconfirmed.
 */
package ru.solsatro.e2e

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.solsatro.R

/** A new user types an e-mail (a bad one refused), is registered on the stand-in and gets an e-mail code. */
@RunWith(RobolectricTestRunner::class)
class SignInSignUpTest {
    private val app = SignInFlow()

    @After
    fun tearDown() = app.close()

    @Test
    fun aNewUserIsRegisteredAndGetsAnEmailCode() {
        app.pastManual().start()
        app.signIn(79001234567)
        app.waitForDest(R.id.sign_up_dest)
        app.type("user@"); app.tap(R.string.sign_up_button)
        app.withText("Неверный формат e-mail")
        assertEquals(R.id.sign_up_dest, app.dest())

        app.type("user@example.ru"); app.tap(R.string.sign_up_button)
        app.waitForDest(R.id.confirm_code_dest)
        app.withText("Код отправлен на почту user@example.ru")
        // The request carries the key the app saved, so the reply describes the user the app
        // signed in, not one looked up by phone.
        val user = app.net.http("GET", "/api/v1/user", app.savedKey(), null)
        assertEquals("user@example.ru" to false, user["email"].asString to user["confirmEmail"].asBoolean)
    }
}
