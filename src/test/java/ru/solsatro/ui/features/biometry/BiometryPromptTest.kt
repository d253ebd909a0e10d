/*
 * Runs the app through SignInFlow and checks that choosing fingerprint login ends with
 * androidx.biometric's BiometricFragment attached under the PIN screen, found by the tag that
 * library gives it. The first test starts with a PIN and the biometry preference already saved.
 * The second signs in a registered user, sets the PIN twice and picks biometry in the choice
 * dialog.
 */
package ru.solsatro.ui.features.biometry

import android.hardware.biometrics.BiometricManager
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import ru.solsatro.R
import ru.solsatro.e2e.SignInFlow

/** Fingerprint login: the PIN screen's BiometryUtils comes from its Hilt base (BiometryScreenBase). */
@RunWith(RobolectricTestRunner::class)
class BiometryPromptTest {
    private val app = SignInFlow()

    @After
    fun tearDown() = app.close()

    @Test
    fun fingerprintChosenOpensTheSystemPrompt() {
        // Robolectric's shadow makes the biometric manager report that authentication is possible.
        Shadow.extract<ShadowBiometricManager>(app.ctx.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        app.pinSet(79005550014, "1234")
        app.prefs("biometry_prefs").edit().putString("biometry_prefs", "AUTH_BIOMETRY").commit()
        app.start()
        app.waitForDest(R.id.biometry_dest)
        app.waitFor { app.screen.childFragmentManager.findFragmentByTag("androidx.biometric.BiometricFragment") != null }
    }

    /** The choice dialog after a PIN set-up shares the screen's view model: choosing the fingerprint opens the prompt. */
    @Test
    fun fingerprintChosenAfterThePinSetUpOpensTheSystemPrompt() {
        Shadow.extract<ShadowBiometricManager>(app.ctx.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        app.registered(79005550015, "print@example.ru")
        app.pastManual().start()
        app.signIn(79005550015)
        app.waitForDest(R.id.biometry_dest)
        // The PIN is entered once, then repeated to confirm it.
        app.pin("1234")
        app.pin("1234")
        app.waitForDest(R.id.biometry_dialog_dest)
        app.tap(R.string.biometry_auth_biometry)
        // The dialog has to hand back to biometry_dest and the prompt has to be attached there;
        // both are polled together.
        app.waitFor { app.nav.currentDestination?.id == R.id.biometry_dest && app.screen.childFragmentManager.findFragmentByTag("androidx.biometric.BiometricFragment") != null }
    }
}
