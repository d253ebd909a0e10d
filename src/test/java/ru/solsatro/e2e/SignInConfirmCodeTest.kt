package ru.solsatro.e2e

import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.solsatro.R
import java.time.Duration

/** A wrong SMS code shows the server's message; the right one saves the key (known user → PIN). */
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

    /** The SMS code is sent again once the minute runs out; an e-mail code can be confirmed later. */
    @Test
    fun resendAfterTheTimerAndConfirmTheEmailLater() {
        val resend = app.ctx.getString(R.string.confirm_code_resend)
        val later = app.ctx.getString(R.string.confirm_code_later)
        app.pastManual().start()
        app.requestSms(79005550013)
        assertEquals(listOf<String>(), app.texts().filter { it == resend || it == later })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        app.waitFor { resend in app.texts() }
        assertEquals(false, later in app.texts())
        app.tap(resend)
        app.waitFor { smsSent() == 2 }

        app.start()
        app.signUp(79005550015, "later@example.ru")
        app.tap(later)
        app.waitForDest(R.id.confirmed_email_dest)
        assertEquals(false, app.net.http("GET", "/api/v1/user", app.savedKey(), null)["confirmEmail"].asBoolean)
    }

    /** How many SMS codes the stand-in has sent and not yet seen used. */
    private fun smsSent() = (ru.solsatro.stubs.BackendStandIn::class.java.getDeclaredField("smsByToken").apply { isAccessible = true }.get(app.backend) as Map<*, *>).size
}
