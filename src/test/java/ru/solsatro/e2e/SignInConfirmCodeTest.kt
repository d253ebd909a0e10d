package ru.solsatro.e2e

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.solsatro.R

/** Job 3: a wrong SMS code shows the server's message; the right one saves the key (known user → PIN). */
@RunWith(RobolectricTestRunner::class)
class SignInConfirmCodeTest {
    private val app = SignInFlow()

    @After
    fun tearDown() = app.close()

    @Test
    fun aWrongCodeShowsTheServersMessageAndTheRightOneSavesTheKey() {
        app.registered(79005550011, "known@example.ru")
        app.pastManual().start()
        app.requestSms(79005550011)
        val code = app.sentCode()
        app.type("12a45")
        app.withText(app.ctx.getString(R.string.error_code_incorrect_value))
        app.type(if (code == "11111") "22222" else "11111")
        app.waitFor { "Неверный код" in app.texts() }
        assertEquals("", app.savedKey())

        app.type(code)
        app.waitForDest(R.id.biometry_dest)
        // The saved key is the server's: it reads this user.
        assertEquals("known@example.ru", app.net.http("GET", "/api/v1/user", app.savedKey(), null)["email"].asString)
    }
}
