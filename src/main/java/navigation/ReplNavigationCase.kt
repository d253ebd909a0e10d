package navigation

/** Where the replenishment screen goes: Default leaves it for the read-card screen, READ reads the card again. */
sealed class ReplNavigationCase {
    object Default : ReplNavigationCase()
    object READ : ReplNavigationCase()
}
