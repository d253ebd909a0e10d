package navigation

/** Where the linked-cards screen goes next: the card at [NavigateTo.position] opens for editing. */
sealed class NavigateCases {
    data class NavigateTo(val position: Int) : NavigateCases()
}
