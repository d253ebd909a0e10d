/*
 * Unlocks with the PIN and reads seeded cards on the card-reading screen. A wallet card shows its
 * balance, a pass shows its date, and a blocked card shows a dialog without leaving the screen.
 * The other tests build CardApp with NFC off or absent and check the dialog each case shows. app
 * is nullable so tearDown closes only what a test built.
 */
package ru.solsatro.e2e.card

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.provider.Settings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import ru.solsatro.stubs.ShadowMifareClassic

/** Reading a transport card on the screen the app opens after the PIN; the NFC dialogs. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMifareClassic::class])
class ReadCardE2eTest {
    private var app: CardApp? = null

    @After
    fun tearDown() { app?.close() }

    @Test
    fun walletCardShowsItsBalanceABlockedCardItsReasonAndAPassItsDate() {
        // Each test builds its own CardApp because the NFC flags go to its constructor; the field
        // keeps it only for tearDown.
        val app = CardApp().also { app = it }
        app.session.backend.addWalletCard(WALLET, "123456789", 12345, 3)
        app.session.backend.addPassCard(PASS, "987654321", 150_000, "2027-01-31", 0)
        app.session.backend.addWalletCard(BLOCKED, "111222333", 500, 0)
        // The blocked card is linked and then blocked through the backend's client before the app
        // reads it; runBlocking waits for both calls.
        kotlinx.coroutines.runBlocking {
            app.session.linkedCards.postLinkedCardItem(ru.solsatro.data.remote.entities.post_body.GalvaRenBody("Моя", BLOCKED))
            app.session.linkedCards.block(BLOCKED)
        }
        app.unlock()
        app.read(WALLET, 12345)
        // 12345 kopecks shows as 123.45 ₽, and the UID is shown uppercased.
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf("123.45 ₽", "Баланс карты", WALLET.uppercase())))
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.waitForDest("read_card_dest")
        app.read(PASS, 0)
        assertTrue(app.texts().toString(), app.texts().contains("2027-01-31"))
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.waitForDest("read_card_dest")
        // A null destination skips waiting for the balance screen, which a blocked card does not
        // open; the dialog's text is found through allTexts.
        app.read(BLOCKED, 500, null)
        assertTrue(app.allTexts().toString(), app.waitFor { app.allTexts().contains("Карта заблокирована") })
        assertEquals("read_card_dest", app.dest)
    }

    @Test
    fun nfcOffOffersTheNfcSettings() {
        CardApp(nfcOn = false).also { app = it }.unlock()
        // With the adapter disabled, unlocking leaves an alert whose positive button starts the
        // NFC settings screen.
        val off = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertTrue(off.isShowing)
        off.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app!!.idle()
        assertEquals(Settings.ACTION_NFC_SETTINGS, shadowOf(app!!.activity).nextStartedActivity.action)
    }

    /** A device with NFC card emulation but no reader (an adapter whose reader mode throws) gets "NFC недоступен" once; "Закрыть" closes it. */
    @Test
    fun noNfcShowsTheUnavailableDialogOnce() {
        // Card emulation is declared while FEATURE_NFC is off; the test expects exactly one
        // unavailable dialog from this.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION, true)
        CardApp(nfc = false).also { app = it }.unlock()
        val unavailable = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().filter { shadowOf(it).title.toString() == "NFC недоступен" }
        assertEquals(1, unavailable.size)
        val dialog = unavailable[0]
        assertTrue(dialog.isShowing)
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        app!!.idle()
        assertTrue(!dialog.isShowing && app!!.dest == "read_card_dest")
    }

    companion object {
        const val WALLET = "04a1b2c3d4e5f6"
        const val PASS = "0a0b0c0d"
        const val BLOCKED = "04aabbccddeeff"
    }
}
