/*
 * Drives a first start through the manual with the SignInFlow helper. It checks the manual
 * destination, its action-bar title and the page count on the tab strip, turns the pages with the
 * next button and expects the welcome screen after the last page.
 */
package ru.solsatro.e2e

import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.solsatro.R

/** The manual on a first start; "Далее" turns its pages, after the last one it opens welcome. */
@RunWith(RobolectricTestRunner::class)
class SignInManualTest {
    private val app = SignInFlow()

    @After
    fun tearDown() = app.close()

    @Test
    fun nextTurnsThePagesThenOpensWelcome() {
        app.start()
        assertEquals(R.id.manual_dest, app.dest())
        assertEquals(app.ctx.getString(R.string.ab_manual_title), app.activity.supportActionBar?.title)
        val tabs = app.all(TabLayout::class.java).single()
        // Thirteen tabs means positions 0 to 12: one tap reaches 1, eleven more reach 12 while
        // still on the manual, and the thirteenth tap leaves for welcome.
        assertEquals(13, tabs.tabCount)
        app.tap(R.string.manual_next)
        assertEquals(1, tabs.selectedTabPosition)
        repeat(11) { app.tap(R.string.manual_next) }
        assertEquals(12 to R.id.manual_dest, tabs.selectedTabPosition to app.dest())
        app.tap(R.string.manual_next)
        app.waitForDest(R.id.welcome_dest)
        app.withText(app.ctx.getString(R.string.welcome_get_code))
    }
}
