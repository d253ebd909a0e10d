package biometrics

import androidx.biometric.BiometricPrompt

/**
 * The prompt's callback: success and a failed match go to the screen as they are; an error (the
 * negative button, cancel, lockout) goes to it as a retry.
 */
class BiometricAuthCallback(
    private val callback: BiometryCallback
) : BiometricPrompt.AuthenticationCallback() {

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        callback.onAuthSucceeded(result)
    }

    override fun onAuthenticationFailed() {
        callback.onAuthFailed()
    }

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        callback.onRetry()
    }
}
