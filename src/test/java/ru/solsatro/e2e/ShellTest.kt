package ru.solsatro.e2e

import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.view.Gravity
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import ru.solsatro.R
import ru.solsatro.stubs.FakeMifareCard
import ru.solsatro.stubs.ShadowMifareClassic

/** The toolbar title per destination, the bottom navigation, the drawer, the error overlay, back twice to exit. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMifareClassic::class])
class ShellTest {
    private val app = SignInFlow()

    @After
    fun tearDown() = app.close()

    private fun hex(s: String) = s.chunked(2).map { it.toInt(16).toByte() }.toByteArray()

    /** Title, toolbar shown, bottom bar visibility. */
    private fun bars() = Triple(app.activity.supportActionBar?.title?.toString(), app.activity.supportActionBar?.isShowing, app.activity.bottomNavView.visibility)

    private fun drawerTo(id: Int) {
        shadowOf(app.activity).clickMenuItem(R.id.bt_action_bar_menu)
        drawerSettles(open = true)
        app.activity.drawerNavView.menu.performIdentifierAction(id, 0)
        app.waitForDest(id)
    }

    /** No frames are drawn here: the drawer's slide is stepped as a draw pass would. */
    private fun drawerSettles(open: Boolean) =
        app.waitFor { app.activity.drawerLayout.computeScroll(); app.activity.drawerLayout.isDrawerOpen(Gravity.START) == open }

    @Test
    fun titlesBottomBarDrawerErrorOverlayAndBackTwice() {
        app.backend.addWalletCard("04a1b2c3", "123456789", 12345, 0)
        shadowOf(app.ctx.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        app.pinSet(79005550014, "1470").start()
        app.pin("1470")
        app.waitForDest(R.id.read_card_dest)
        val main = app.activity
        assertEquals(Triple("Чтение карты", false, View.GONE), bars())
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, main.drawerLayout.getDrawerLockMode(Gravity.START))

        val card = FakeMifareCard(hex("04a1b2c3")).keys(8, hex("a0a1a2a3a4a5"), hex("b0b1b2b3b4b5"))
            .block(32, hex("39300000c6cfffff3930000020df20df"))
        // The screen fetches the card keys as it opens; a card held before that fails to open.
        app.waitFor { androidx.lifecycle.ViewModelProvider(app.screen)[ru.solsatro.ui.features.read_card.ReadCardVM::class.java].state.value?.cardKeys != null }
        shadowOf(NfcAdapter.getDefaultAdapter(main)).dispatchTagDiscovered(card.tag())
        app.waitForDest(R.id.balance_dest)
        assertEquals(Triple("Баланс", true, View.VISIBLE), bars())
        main.bottomNavView.selectedItemId = R.id.history_dest
        app.waitForDest(R.id.history_dest)
        assertEquals(Triple("История операций", true, View.VISIBLE), bars())

        drawerTo(R.id.profile_dest)
        app.withText("Версия 1.14.15.20", main.drawerNavView)
        assertEquals(Triple("Профиль", true, View.GONE), bars())
        drawerSettles(open = false)

        // Card reading drops the card; the history then has none to show: the error overlay over the screen.
        drawerTo(R.id.read_card_dest)
        drawerTo(R.id.history_dest)
        app.waitFor { main.binding.drawerHeader.root.visibility == View.VISIBLE }
        assertEquals(View.INVISIBLE, main.binding.contentContainer.visibility)
        app.withText(app.ctx.getString(R.string.error_incorrect_token), main.binding.drawerHeader.root)
        app.withText(app.ctx.getString(R.string.error_btn_auth_again), main.binding.drawerHeader.root).performClick()
        // Its button clears the error: the screen again.
        app.waitFor { main.binding.drawerHeader.root.visibility == View.INVISIBLE }
        assertEquals(View.VISIBLE to R.id.history_dest, main.binding.contentContainer.visibility to app.dest())

        // On the first screen back warns once, then leaves.
        app.start()
        app.pin("1470")
        app.waitForDest(R.id.read_card_dest)
        app.activity.onBackPressed(); app.idle()
        assertEquals(app.ctx.getString(R.string.exit_warning) to false, ShadowToast.getTextOfLatestToast() to app.activity.isFinishing)
        app.activity.onBackPressed(); app.idle()
        assertTrue(app.activity.isFinishing)
    }
}
