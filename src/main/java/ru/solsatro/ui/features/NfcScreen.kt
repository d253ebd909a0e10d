/*
 * A fragment base that keeps NFC-A reader mode on while the screen is resumed and off when it
 * pauses. It publishes each MIFARE Classic tag found on the read-card or replenishment destination
 * through mifareLiveData. onResume fetches the adapter, warns when there is none, and then enables
 * reading. The platform's tag callback moves to the main dispatcher and checks the reading flag,
 * the tag's tech list and the current destination. It then either posts the card or turns reading
 * off. showEnablingDialog offers the NFC settings and reports the adapter state when the dialog
 * closes.
 */
package ru.solsatro.ui.features

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.MifareClassic
import android.provider.Settings
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.solsatro.R
import ru.solsatro.utils.extentions.enableNfcDispatch
import app.ui.util.AppUtils

/**
 * Base class for screens that read MIFARE Classic cards over NFC.
 */
open class NfcScreen : Screen(), NfcAdapter.ReaderCallback {

    /**
     * Set by initNfcAdapter on every resume. It is null on a device without NFC.
     */
    var nfcAdapter: NfcAdapter? = null
    /**
     * Kept so that onTagDiscovered can hide the dialog when a tag arrives.
     */
    var enablingDialog: AlertDialog? = null
    /**
     * Gate checked by onTagDiscovered. The coroutines launched by enableNfc and disableNfcReading
     * flip it.
     */
    var isReadingEnabled: Boolean = false

    var mifareLiveData: MutableLiveData<MifareClassic> = MutableLiveData()
    /**
     * Starts false and changes only when the enabling dialog closes.
     */
    val nfcEnabledLiveData: MutableLiveData<Boolean> = MutableLiveData(false)

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    /**
     * This does nothing when the adapter is null or the screen is no longer attached. isReadingEnabled
     * is set before reader mode starts, so onTagDiscovered accepts a tag found at once; a device whose
     * reader mode throws gets the unavailable dialog.
     */
    fun enableNfc() {
        CoroutineScope(Dispatchers.Main).launch {
            if (nfcAdapter != null && isAdded) {
                isReadingEnabled = true
                try {
                    // Only NFC-A tags are polled, so no other technology reaches onTagDiscovered.
                    nfcAdapter?.enableReaderMode(requireActivity(), this@NfcScreen, NfcAdapter.FLAG_READER_NFC_A, null)
                    nfcAdapter?.enableNfcDispatch(requireActivity())
                } catch (e: Exception) {
                    showUnavailableDialog()
                }
            }
        }
    }

    fun disableNfcReading() {
        // Read before the launch, because the coroutine can run after the fragment detaches, when
        // activity returns null.
        val activity = activity
        CoroutineScope(Dispatchers.Main).launch {
            isReadingEnabled = false
            try {
                activity?.let { nfcAdapter?.disableReaderMode(it) }
                // requireActivity throws IllegalStateException once the fragment is detached, and
                // the catch ends the call quietly.
                nfcAdapter?.disableForegroundDispatch(requireActivity())
            } catch (e: IllegalStateException) {

            }
        }
    }

    override fun onResume() {
        super.onResume()

        initNfcAdapter()

        // The warning does not stop the method: with a null adapter, control reaches
        // disableNfcReading below.
        if (!isNfcAvailable()) {
            showUnavailableDialog()
        }

        if (nfcAdapter != null) {
            enableNfc()
        } else {
            // With no adapter, only isReadingEnabled is cleared, because the safe calls inside do
            // nothing.
            disableNfcReading()
        }
    }

    /**
     * The platform calls this off the main thread, so its work is posted to the main
     * dispatcher.
     */
    final override fun onTagDiscovered(tag: Tag?) {
        CoroutineScope(Dispatchers.Main).launch {
            if (!isAdded) return@launch
            // hide, not dismiss, so the dismiss listener that writes nfcEnabledLiveData does not
            // run.
            enablingDialog?.hide()

            val isReadCardDestination =
                AppUtils.findNavController(requireActivity()).currentDestination?.id == R.id.read_card_dest
            val isReplenishmentDestination =
                AppUtils.findNavController(requireActivity()).currentDestination?.id == R.id.replenishment_dest
            // True only for a non-null tag, so tag!! below cannot meet null.
            val isClassic = tag?.techList?.contains(MifareClassic::class.java.name) == true

            // A Classic card found on any other destination, or any non-Classic NFC-A tag, turns
            // reading off until the next resume.
            if (isReadingEnabled && isClassic && (isReadCardDestination || isReplenishmentDestination)) {
                mifareLiveData.setOnMainThread(tag!!)
            } else {
                disableNfcReading()
            }
        }
    }

    fun showEnablingDialog(context: Context) {
        initNfcAdapter()

        nfcAdapter?.let { adapter ->
            if (!adapter.isEnabled) {
                // The dialog is built only when an adapter exists and is switched off.
                enablingDialog = AlertDialog.Builder(context)
                    .setTitle(context.getString(R.string.nfc_dialog_enabling_title))
                    .setMessage(context.getString(R.string.nfc_dialog_enabling_subtitle))
                    .setPositiveButton(
                        R.string.nfc_dialog_enabling_positive_bt
                    ) { _, _ -> context.startActivity(Intent(Settings.ACTION_NFC_SETTINGS)) }
                    .setNegativeButton(R.string.nfc_dialog_enabling_negative_bt, null)
                    .setOnDismissListener { nfcEnabledLiveData.value = nfcAdapter?.isEnabled == true }
                    .show()
            }
        }
    }

    private fun showUnavailableDialog() {
        val context = requireActivity()
        AlertDialog.Builder(context)
            .setTitle(context.getString(R.string.nfc_dialog_unavailable_title))
            .setMessage(context.getString(R.string.nfc_dialog_unavailable_subtitle))
            .setNegativeButton(R.string.dialog_close_title) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    fun initNfcAdapter() {
        // getDefaultAdapter returns null when the device has no NFC hardware.
        nfcAdapter = NfcAdapter.getDefaultAdapter(requireActivity())
    }

    private fun isNfcAvailable(): Boolean {
        return nfcAdapter != null
    }

    // A new view starts with no tag: the LiveData would replay the last card to the new view's observer.
    override fun onDestroyView() {
        super.onDestroyView()
        mifareLiveData = MutableLiveData()
    }

    final override fun onPause() {
        // Reading is stopped before the superclass pause runs.
        disableNfcReading()
        super.onPause()
    }

}

/**
 * A RuntimeException from MifareClassic.get becomes a null value, so observers can receive null as
 * well as cards.
 */
fun MutableLiveData<MifareClassic>.setOnMainThread(tag: Tag) {
    CoroutineScope(Dispatchers.Main).launch {
        value = try {
            MifareClassic.get(tag)
        } catch (e: RuntimeException) {
            null
        }
    }
}
