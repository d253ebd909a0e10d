/*
 * Opens the profile, refuses an invalid e-mail and saves a valid one, then reopens the app without
 * entering the PIN and logs out from the PIN screen. E-mail changes are checked on the backend's
 * user record, not on screen.
 */
package ru.solsatro.e2e.menu

import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.ui.util.AppUtils
import ru.solsatro.R

/** The profile from the drawer, its e-mail changed (an invalid one refused), logout. */
@RunWith(RobolectricTestRunner::class)
class ProfileE2ETest {
    @Test
    fun profileShownEmailChangedAndLogout() = MenuSession().use { s ->
        s.start()
        s.drawer(R.id.profile_dest)
        s.waitUntil { s.texts().contains("user@example.ru") }
        // The session's phone is 79001234567; the screen must show at least its last ten digits.
        assertTrue(s.texts().any { it.contains("9001234567") })
        val email = s.views { it is EditText }.single() as EditText
        val save = s.textView(s.context.getString(R.string.profile_save_button))

        email.setText("not-an-email")
        s.click(save)
        s.waitUntil { (s.views { it is TextInputLayout }.single() as TextInputLayout).error != null }
        // The refused address must not reach the backend.
        assertEquals("user@example.ru", s.net.http("GET", "/api/v1/user", s.key, null)["email"].asString)

        email.setText("new@example.ru")
        s.click(save)
        s.waitUntil { s.net.http("GET", "/api/v1/user", s.key, null)["email"].asString == "new@example.ru" }
        s.waitUntil { s.destination() != R.id.profile_dest }

        // A fresh activity is left on the PIN screen, where the logout button is.
        s.start(pin = false)
        s.click(s.views { it.contentDescription == s.context.getString(R.string.biometry_log_out) }.single())
        s.waitUntil { s.destination() == R.id.welcome_dest }
        assertEquals(R.id.welcome_dest, s.destination())
        // Logout also clears the saved key.
        assertEquals("", AppUtils.getSavedKey(s.context))
    }
}
