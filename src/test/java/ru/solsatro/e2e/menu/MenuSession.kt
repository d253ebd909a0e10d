package ru.solsatro.e2e.menu

import android.content.Context
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.solsatro.R
import ru.solsatro.e2e.pinSet
import ru.solsatro.e2e.shownViews
import ru.solsatro.e2e.waitOnMain
import ru.solsatro.ui.features.StandInBackend
import ru.solsatro.stubs.FakeMifareCard
import ru.solsatro.ui.features.main.ui.MainActivity

/**
 * A user who signed in earlier: the stand-in knows the phone (registered), the preferences hold what a
 * finished sign-in leaves (key, PIN, auth type, version). start() opens the app and enters the PIN.
 */
class MenuSession : AutoCloseable {
    val context: Context = RuntimeEnvironment.getApplication()
    val net = StandInBackend()
    val backend = net.backend
    val key = net.logIn(PHONE, "user@example.ru")
    lateinit var activity: MainActivity

    init {
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        shadowOf(NfcAdapter.getDefaultAdapter(context)).setEnabled(true)
        pinSet(context, PIN)
    }

    /** Starts MainActivity as the launcher does and (with pin) taps the PIN on the PIN screen: the read-card screen. */
    fun start(pin: Boolean = true): MainActivity {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        if (!pin) return activity
        waitUntil { ru.solsatro.e2e.pinPadReady(activity) }
        PIN.forEach { digit -> click(views { it.contentDescription == digit.toString() }.first()) }
        waitUntil { destination() == R.id.read_card_dest }
        // the read-card screen loads the linked cards as it opens; the drawer's screens show what it loaded
        val linkedCount = linked().size
        waitUntil { activity.vm.state.value?.galvaRenData?.size == linkedCount }
        return activity
    }

    /** A transport card (12345 kopecks on it, the stand-in's keys) held to the phone on the read-card screen: the balance screen. */
    fun tapCard(uid: String) {
        val card = FakeMifareCard(hex(uid)).keys(8, hex("a0a1a2a3a4a5"), hex("b0b1b2b3b4b5")).block(32, hex("39300000c6cfffff3930000020df20df"))
        val nfc = shadowOf(NfcAdapter.getDefaultAdapter(activity))
        waitUntil { nfc.isInReaderMode }
        // the screen loads the card keys as it opens; a card held before that fails to open
        waitUntil { androidx.lifecycle.ViewModelProvider((activity.supportFragmentManager.findFragmentById(R.id.content_container) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!)[ru.solsatro.ui.features.read_card.ReadCardVM::class.java].state.value?.cardKeys != null }
        nfc.dispatchTagDiscovered(card.tag())
        waitUntil { destination() == R.id.balance_dest }
    }

    private fun hex(s: String) = ByteArray(s.length / 2) { s.substring(2 * it, 2 * it + 2).toInt(16).toByte() }

    /** An order for a card, paid (APPROVED by the bank) or left unpaid (CREATED). */
    fun order(uid: String, rubles: Int, paid: Boolean): String {
        val id = net.http("POST", "/api/v1/order", key, """{"userUuid":"$uid","amount":${rubles * 100},"type":2}""")["transactionId"].asString
        if (paid) backend.approveOrder(id, false)
        return id
    }

    /** Links a card to the user on the stand-in, as an earlier session did. */
    fun link(uid: String, title: String) = net.http("POST", "/api/v1/users/cards", key, """{"sn":"$uid","title":"$title"}""")

    /** The stand-in's linked cards of the user: title by sn. */
    fun linked(): Map<String, String?> = net.http("GET", "/api/v1/users/cards", key, null)["data"].asJsonArray
        .associate { it.asJsonObject["sn"].asString to it.asJsonObject["title"].takeUnless { t -> t.isJsonNull }?.asString }

    /** Taps a drawer item, as after the toolbar's menu button opened the drawer. */
    fun drawer(itemId: Int) {
        activity.drawerLayout.openDrawer(android.view.Gravity.LEFT)
        idle()
        activity.drawerNavView.menu.performIdentifierAction(itemId, 0)
        idle()
    }

    fun destination() = (activity.supportFragmentManager.findFragmentById(R.id.content_container) as NavHostFragment)
        .navController.currentDestination?.id

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Support seeds its categories into Room in the background as it first opens; a group tapped before
     *  that stays empty, so a test opens support once, waits for them, and comes back. */
    fun supportSeeded() {
        drawer(R.id.complaint_dest)
        waitUntil {
            val file = context.getDatabasePath("prostor_db")
            // Room may still be creating the tables in the file
            file.exists() && runCatching { android.database.sqlite.SQLiteDatabase.openDatabase(file.path, null, android.database.sqlite.SQLiteDatabase.OPEN_READONLY)
                .use { db -> android.database.DatabaseUtils.queryNumEntries(db, "support_category_table") >= 45 } }.getOrDefault(false)
        }
        drawer(R.id.read_card_dest)
    }

    fun click(view: View) {
        assertTrue(view.performClick())
        idle()
    }

    /** Polls until ok() holds (work on Dispatchers.IO against the stand-in), at most 20 s (the machine may be busy). */
    fun waitUntil(ok: () -> Boolean) = assertTrue("not reached; at ${destination()?.let { context.resources.getResourceEntryName(it) }}: ${texts()}", poll(20_000, ok))

    /** Polls until ok() holds or ms pass; whether it holds. */
    fun poll(ms: Long, ok: () -> Boolean) = waitOnMain(ms, ok)

    /** Shown views that match: of the open dialogs if any (they cover the screen), else of the activity's window. */
    fun views(match: (View) -> Boolean): List<View> =
        ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }.ifEmpty { listOf(activity.window.decorView) }
            .flatMap { it.shownViews().filter(match) }

    fun texts(): List<String> = views { it is TextView }.map { (it as TextView).text.toString() }.filter { it.isNotBlank() }

    /** Taps the list row that shows the text. */
    fun row(text: String) {
        waitUntil { texts().any { it.contains(text) } }
        var row: View = views { it is TextView && it.text.contains(text) }.first()
        while (row.parent !is RecyclerView) row = row.parent as View
        click(row)
    }

    /** The stand-in's event log: what the app sent to api/v1/event/. */
    fun events() = net.events()

    fun textView(text: String) = views { it is TextView && it.text.toString() == text }.first()

    override fun close() = net.close()

    companion object {
        const val PHONE = 79001234567L
        const val PIN = "1234"
    }
}
