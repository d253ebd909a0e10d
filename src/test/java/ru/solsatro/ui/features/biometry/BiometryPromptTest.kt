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
        Shadow.extract<ShadowBiometricManager>(app.ctx.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        app.pinSet(79005550014, "1234")
        app.prefs("biometry_prefs").edit().putString("biometry_prefs", "AUTH_BIOMETRY").commit()
        app.start()
        app.waitForDest(R.id.biometry_dest)
        app.waitFor { app.screen.childFragmentManager.findFragmentByTag("androidx.biometric.BiometricFragment") != null }
    }
}
