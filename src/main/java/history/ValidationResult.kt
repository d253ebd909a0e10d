package history

/**
 * The outcome of checking a typed e-mail: its value when valid, or why it is not.
 */
sealed class ValidationResult {
    object Empty : ValidationResult()
    object Invalid : ValidationResult()
    data class Valid(val value: String) : ValidationResult()
}
