/*
 * Runs one countdown at a time and reports the remaining time each second as "mm:ss". When the
 * countdown ends, it calls a finish action. Both callbacks are launched on the main dispatcher in
 * the given scope, so cancelling the scope stops them.
 */
package ru.solsatro.utils.resend_timer

import android.os.CountDownTimer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timer.TimerProvider
import java.text.SimpleDateFormat
import java.util.TimeZone

class DefaultTimerProvider(private val scope: CoroutineScope) : TimerProvider {

    private var timer: CountDownTimer? = null

    override fun startTimer(
        millis: Long,
        onTickAction: suspend (String) -> Unit,
        onFinishAction: suspend () -> Unit
    ) {
        // Starting again cancels the earlier countdown, so only one timer ever reports.
        timer?.cancel()
        timer = object : CountDownTimer(millis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                scope.launch(Dispatchers.Main) {
                    onTickAction(
                        SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }
                            .format(millisUntilFinished)
                    )
                }
            }

            override fun onFinish() {
                scope.launch(Dispatchers.Main) { onFinishAction() }
            }
        }
        timer?.start()
    }

    override fun cancelTimer() {
        // A cancelled CountDownTimer does not call onFinish, so the finish action does not run.
        timer?.cancel()
    }
}
