package history

/**
 * What the welcome screen makes of the typed phone: a valid 11-digit number or the reason it is not.
 */
sealed class PhoneNumber {
    object EmptyPhone : PhoneNumber()
    object InvalidPhone : PhoneNumber()
    object TooShortPhone : PhoneNumber()
    object TooLongPhone : PhoneNumber()
    data class ValidPhone(val value: Long) : PhoneNumber()
}
