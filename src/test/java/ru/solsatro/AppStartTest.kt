/*
 * Starts MainActivity three times under the manifest's application, changing saved preferences
 * between starts, and checks which destination and fragment appear. start() builds the activity
 * and runs the main-looper work queued by navigation. It then reads the current destination id and
 * the shown fragment's class from the nav host.
 */
package ru.solsatro

import android.content.Context
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.di.AppInfo
import app.ui.util.AppUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.solsatro.ui.features.main.ui.MainActivity
import ru.solsatro.utils.ProstorApp

/** The app as the manifest starts it (ProstorApp, MainActivity): the first screen it shows. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val ctx: Context get() = RuntimeEnvironment.getApplication()

    /** Starts MainActivity; the destination shown and its fragment's class name. */
    private fun start(): Pair<Int?, String?> {
        // setup() takes the activity through create, start, resume and visible.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Navigation work posted to the main looper runs only when the looper is idled.
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.content_container) as NavHostFragment
        val shown = host.childFragmentManager.primaryNavigationFragment
        // The fragment must have a view attached to the window, not merely exist in the back
        // stack.
        assertTrue(shown?.view?.isAttachedToWindow == true)
        return host.navController.currentDestination?.id to shown?.javaClass?.simpleName
    }

    @Test
    fun manualOnAFirstStartThenWelcomeOrThePinScreenForBiometry() {
        assertTrue(ctx is ProstorApp)
        assertEquals(R.id.manual_dest to "ManualFragment", start())
        // Storing the current app version and clearing the splash flag mark the first start as
        // past, so the next start skips the manual.
        ctx.getSharedPreferences("version_prefs", Context.MODE_PRIVATE).edit().putString("version_prefs", AppInfo().appVersion).commit()
        ctx.getSharedPreferences("splash_prefs", Context.MODE_PRIVATE).edit().putBoolean("splash_prefs", false).commit()
        assertEquals(R.id.welcome_dest to "WelcomeFragment", start())
        // With biometry saved as the auth type, the start leads to the biometry screen instead of
        // welcome.
        AppUtils.saveAuthType("AUTH_BIOMETRY", ctx)
        assertEquals(R.id.biometry_dest to "BiometryFragment", start())
    }
}
