package timer

/** A countdown that reports each tick and its end; cancelTimer stops it. */
interface TimerProvider {
    fun startTimer(millis: Long, onTickAction: suspend (String) -> Unit, onFinishAction: suspend () -> Unit)
    fun cancelTimer()
}
