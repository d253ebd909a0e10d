package ru.solsatro

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.solsatro.stubs.BackendStandIn
import ru.solsatro.ui.features.main.ui.MainActivity

/**
 * The README's run command (`mvn -q test -Dtest=RunApp -Dsolsatro.run=true`): starts the backend
 * stand-in with one wallet card, then the app from the manifest, and prints the destination it
 * reached and the texts on the screen. Skipped in the ordinary test run.
 */
@RunWith(RobolectricTestRunner::class)
class RunApp {
    @Test
    fun run() {
        assumeTrue(System.getProperty("solsatro.run") != null)
        val backend = BackendStandIn.start()
        backend.addWalletCard("04a1b2c3", "123456789", 25_000, 0)
        System.setProperty("solsatro.backend.url", backend.url())
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            val host = activity.supportFragmentManager.findFragmentById(R.id.content_container) as NavHostFragment
            println("backend: " + backend.url())
            println("destination: " + activity.resources.getResourceEntryName(host.navController.currentDestination!!.id))
            texts(activity.window.decorView).forEach { println("text: $it") }
        } finally {
            backend.stop()
        }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
