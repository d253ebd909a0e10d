package biometrics

import androidx.biometric.BiometricPrompt

/** What the biometry screen does with the outcome of the biometric prompt. */
interface BiometryCallback {
    fun onAuthSucceeded(result: BiometricPrompt.AuthenticationResult)
    fun onAuthFailed()
    fun onRetry()
}
