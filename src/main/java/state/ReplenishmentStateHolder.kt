package state

/**
 * A step of the replenishment progress list with its place relative to the step in progress:
 * already done, in progress, or still to come. The adapter picks the row layout by this.
 */
sealed class ReplenishmentStateHolder<T> {

    data class Previous<T>(@JvmField val state: T) : ReplenishmentStateHolder<T>()

    data class Current<T>(@JvmField val state: T) : ReplenishmentStateHolder<T>()

    data class Next<T>(@JvmField val state: T) : ReplenishmentStateHolder<T>()
}
