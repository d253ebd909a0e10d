package history

/** The outcome of checking a printed card number typed into the support search. */
sealed class PrintValidation {
    data class Valid(val value: String) : PrintValidation()
    object Empty : PrintValidation()
    object Invalid : PrintValidation()
}
