/*
 * Checks AppUtils' preference helpers against the test application's shared preferences, writing
 * values directly or through AppUtils and reading them back.
 */
package ru.solsatro.data.local

import android.app.Application
import android.content.Context
import app.ui.util.AppUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.solsatro.utils.guideUtils.GuideCases

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreferencesTest {
    private val ctx: Context = RuntimeEnvironment.getApplication()

    @Test
    fun firstStartLastsUntilTheSplashFlagIsCleared() {
        // With nothing stored, the splash flag reads as true, which is what marks a first start.
        assertTrue(AppUtils.isSplashShown(ctx))
        // what the welcome screen writes once it has been passed
        ctx.getSharedPreferences("splash_prefs", Context.MODE_PRIVATE).edit().putBoolean("splash_prefs", false).apply()
        assertFalse(AppUtils.isSplashShown(ctx))
    }

    @Test
    fun versionChangeResetWipesPinKeyAndGuides() {
        AppUtils.savePin("1234", ctx)
        AppUtils.saveKey("key", ctx)
        AppUtils.setGuideShown(GuideCases.HISTORY_GUIDE, true, ctx)
        // the reset the main screen runs when the stored version differs
        AppUtils.savePin(null, ctx)
        AppUtils.saveKey(null, ctx)
        // Every guide case is cleared, not just the one set above.
        GuideCases.values().forEach { AppUtils.setGuideShown(it, false, ctx) }
        // Saving null leaves the pin and the token reading back as empty strings, not null.
        assertEquals("", AppUtils.getSavedPin(ctx))
        assertEquals("", AppUtils.readToken(ctx))
        assertFalse(AppUtils.isGuideShown(ctx, GuideCases.HISTORY_GUIDE))
    }
}
