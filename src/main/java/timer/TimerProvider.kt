package timer

/**
 * A restartable countdown: ticks with the remaining time as "mm:ss", then finishes.
 */
interface TimerProvider {
    fun startTimer(millis: Long, onTickAction: suspend (String) -> Unit, onFinishAction: suspend () -> Unit)
    fun cancelTimer()
}
