package biometrics

/** The result of BiometricManager.canAuthenticate, as the biometry middleware reads it. */
enum class BiometryStatus {
    Available,
    NotEnrolled,
    Unavailable
}
