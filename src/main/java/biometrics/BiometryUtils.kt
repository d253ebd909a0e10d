package biometrics

import android.content.Context
import androidx.biometric.BiometricPrompt
import java.util.concurrent.Executor

/**
 * What the biometric prompt needs: the app context (for BiometricManager), the main executor the
 * prompt calls back on, the prompt info, and the prompt the biometry screen builds for itself.
 */
class BiometryUtils(
    val context: Context,
    val executor: Executor,
    val promptInfo: BiometricPrompt.PromptInfo,
) {
    lateinit var biometricPrompt: BiometricPrompt
}
