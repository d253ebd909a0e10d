package ru.solsatro.e2e.card

import android.app.Application
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.ui.util.AppUtils
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.solsatro.R
import ru.solsatro.e2e.pinSet
import ru.solsatro.e2e.shownViews
import ru.solsatro.e2e.waitOnMain
import ru.solsatro.stubs.FakeMifareCard
import ru.solsatro.ui.features.main.ui.MainActivity
import ru.solsatro.ui.features.StandInBackend
import ru.solsatro.utils.guideUtils.GuideCases

/** The app started from its manifest by a user who signed in on the backend stand-in earlier (key, PIN 1234, biometry). */
class CardApp(nfc: Boolean = true, nfcOn: Boolean = true) : AutoCloseable {
    val context: Application = RuntimeEnvironment.getApplication()
    val session = StandInBackend().apply { logIn(email = "user@example.ru") }
    val activity: MainActivity
    val controller: org.robolectric.android.controller.ActivityController<MainActivity>

    init {
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, nfc)
        pinSet(context, "1234")
        GuideCases.values().forEach { AppUtils.setGuideShown(it, true, context) }
        controller = Robolectric.buildActivity(MainActivity::class.java).create()
        activity = controller.get()
        NfcAdapter.getDefaultAdapter(activity)?.let { shadowOf(it).setEnabled(nfcOn) }
        controller.start().postCreate(null).resume().visible()
        idle()
    }

    val nav get() = (activity.supportFragmentManager.findFragmentById(R.id.content_container) as NavHostFragment).navController
    val dest: String get() = activity.resources.getResourceEntryName(nav.currentDestination!!.id)

    val shown get() = (activity.supportFragmentManager.findFragmentById(R.id.content_container) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper until done() or 20 s (work on Dispatchers.IO against the stand-in). */
    fun waitFor(done: () -> Boolean) = waitOnMain(done = done)

    fun waitForDest(name: String) = check(waitFor { dest == name }) { "at $dest, not $name: ${allTexts()}" }

    /** The write screen's step (its store's case). */
    val replCase get() = androidx.lifecycle.ViewModelProvider(shown)[ru.solsatro.ui.features.replenishment.ReplenishmentVM::class.java].stateFlow.value.replCase

    /** Types the PIN on the biometry screen's keypad: the card-reading screen opens. */
    fun unlock() {
        waitForDest("biometry_dest")
        check(waitFor { ru.solsatro.e2e.pinPadReady(activity) })
        "1234".forEach { tapDescribed(it.toString()) }
        waitForDest("read_card_dest")
    }

    /** Holds the card to the phone once the shown screen reads tags (it stops while it works on the last one). */
    fun tapCard(card: FakeMifareCard) {
        check(waitFor { (shown as? ru.solsatro.ui.features.NfcScreen)?.isReadingEnabled != false }) { "$dest reads no tag" }
        shadowOf(NfcAdapter.getDefaultAdapter(activity)).dispatchTagDiscovered(card.tag())
        idle()
    }

    fun card(uid: String, kopecks: Int) = FakeMifareCard(hex(uid)).keys(8, hex("a0a1a2a3a4a5"), hex("b0b1b2b3b4b5")).block(32, balanceBlock(kopecks))

    /** The shown dialog fragment's window, else the activity's. */
    val root: View get() = (nav.let { (activity.supportFragmentManager.findFragmentById(R.id.content_container) as NavHostFragment).childFragmentManager.fragments }
        .lastOrNull { it is androidx.fragment.app.DialogFragment && it.dialog?.isShowing == true } as androidx.fragment.app.DialogFragment?)?.dialog?.window?.decorView ?: activity.window.decorView

    fun views(root: View = this.root): List<View> = root.shownViews()

    fun texts(root: View = this.root) = views(root).filter { it is TextView }.map { (it as TextView).text.toString() }.filter { it.isNotBlank() }

    fun tapDescribed(desc: String) { views().first { it.contentDescription == desc }.performClick(); idle() }

    /** Taps a text once it shows; the tap lands on it or on the nearest clickable view holding it. */
    fun tapText(text: String) {
        check(waitFor { texts().contains(text) }) { "no \"$text\" in ${texts()}" }
        var v: View = views().first { it is TextView && it.text.toString() == text }
        while (!v.isClickable && v.parent is View) v = v.parent as View
        v.performClick(); idle()
    }

    /** Texts on the screen and in the latest dialog shown. */
    fun allTexts() = texts(activity.window.decorView) + (org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { texts(it) } ?: emptyList())

    /** Holds a card to the card-reading screen once it has its keys; waits for the destination [to], if any, and on the balance screen for the user's e-mail it loads as it opens (what its buttons show and the confirmation goes to). */
    fun read(uid: String, kopecks: Int, to: String? = "balance_dest") {
        check(waitFor { androidx.lifecycle.ViewModelProvider(shown)[ru.solsatro.ui.features.read_card.ReadCardVM::class.java].state.value?.cardKeys != null })
        tapCard(card(uid, kopecks)); to?.let { waitForDest(it) }
        if (to == "balance_dest") check(waitFor { androidx.lifecycle.ViewModelProvider(activity)[ru.solsatro.ui.features.balance.BalanceVM::class.java].state.value?.email == "user@example.ru" })
    }

    /** Card read, e-mail confirmed with the code the stand-in sent, card read again: the balance screen with "Пополнить". */
    fun toBalanceConfirmed(uid: String, kopecks: Int) {
        unlock()
        read(uid, kopecks)
        tapText("Подтвердить почту")
        waitForDest("confirm_code_dest")
        val code = (nav.currentBackStackEntry!!.arguments!!.get("confirmCodeArgs") as ru.solsatro.ui.entities.args.ConfirmCodeArgs).code
        type(views().filterIsInstance<android.widget.EditText>().first(), code)
        waitForDest("confirmed_email_dest")
        tapText("Продолжить")
        waitForDest("read_card_dest")
        read(uid, kopecks)
    }

    /** From the balance screen: a chip, "Пополнить на", the bank cards. */
    fun toBankCards(chip: String, fill: String) {
        tapText(chip)
        tapText(fill)
        waitForDest("linked_bank_cards_dest")
        check(waitFor { texts().contains("Оплатить новой картой") })
    }

    val paymentArgs get() = nav.currentBackStackEntry!!.arguments!!.get("paymentArgs") as ru.solsatro.ui.entities.args.PaymentArgs

    fun type(view: View, text: String) { (view as TextView).setText(text); idle() }

    override fun close() = session.close()

    companion object {
        fun hex(s: String) = ByteArray(s.length / 2) { s.substring(it * 2, it * 2 + 2).toInt(16).toByte() }

        /** MIFARE value block: value, its inverse, value, address bytes. */
        fun balanceBlock(v: Int): ByteArray {
            fun le(x: Int) = ByteArray(4) { (x shr (8 * it)).toByte() }
            return le(v) + le(v.inv()) + le(v) + byteArrayOf(0x20, 0xdf.toByte(), 0x20, 0xdf.toByte())
        }
    }
}

/** Taps the view showing [text] in the list row that also shows [row] (a saved bank card's "Удалить"). */
fun CardApp.tapInRow(row: String, text: String) {
    var r: View = views().first { it is TextView && it.text.toString() == row }
    while (views(r).none { it is TextView && it.text.toString() == text }) r = r.parent as View
    views(r).first { it is TextView && it.text.toString() == text }.performClick(); idle()
}

/** Wallet card seeded, balance confirmed, a new bank card paid and approved by the bank: the write screen; the order. */
fun CardApp.toReplenishment(uid: String): ru.solsatro.ui.entities.args.PaymentArgs {
    session.backend.addWalletCard(uid, "123456789", 12345, 3)
    toBalanceConfirmed(uid, 12345)
    toBankCards("500 ₽", "Пополнить на: 515 ₽")
    tapText("Оплатить новой картой")
    waitForDest("payment_dest")
    val order = paymentArgs
    session.backend.approveOrder(order.transactionId, false)
    waitForDest("replenishment_dest")
    check(waitFor { texts().contains("Запись на карту") })
    return order
}

/** The stand-in's order (completed, status) and the events it received, read from its fields. */
fun CardApp.standIn(order: String): Triple<Boolean, String, List<Any>> {
    val o = storedOrder(order)
    return Triple(org.robolectric.util.ReflectionHelpers.getField(o, "completed"), org.robolectric.util.ReflectionHelpers.getField(o, "status"),
        session.events())
}

/** The stand-in's order, read from its field. */
fun CardApp.storedOrder(order: String) = org.robolectric.util.ReflectionHelpers.getField<Map<String, Any>>(session.backend, "orders")[order]!!
