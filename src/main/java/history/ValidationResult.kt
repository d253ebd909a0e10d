package history

/** The outcome of checking an e-mail: blank, malformed, or accepted with its value. */
sealed class ValidationResult {
    object Empty : ValidationResult()
    object Invalid : ValidationResult()
    data class Valid(val value: String) : ValidationResult()
}
