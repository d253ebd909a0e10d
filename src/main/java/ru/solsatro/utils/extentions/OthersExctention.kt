/*
 * Converts hex strings to byte arrays and back, and sends NFC tags of the NfcA technology to the
 * given activity while it is in the foreground.
 */
package ru.solsatro.utils.extentions

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.tech.NfcA
import android.os.Build

fun String.hexStringToBytes(): ByteArray {
    check(length % 2 == 0) { "Must have an even length" }
    // Each pair of characters is parsed as one base-16 byte, so "0aff" gives 0x0A and -1; a
    // character that is not hex throws NumberFormatException.
    return chunked(2).map { it.toInt(16).toByte() }.toByteArray()
}

fun ByteArray.bytesToHexString(): String {
    return joinToString(separator = "", prefix = "", postfix = "", limit = -1, truncated = "") {
        // "%02x" pads each byte to two lowercase digits, so 0x0A and -1 give "0aff".
        java.lang.String.format("%02x", it)
    }
}

fun NfcAdapter.enableNfcDispatch(activity: Activity) {
    // Create intents to receive targeted NFC media
    val nfcIntent = Intent(activity, activity.javaClass)
    // With SINGLE_TOP, a running instance gets the tag through onNewIntent instead of a new
    // activity being started.
    nfcIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
    val previousPendingIntent = PendingIntent.getActivity(
        activity,
        0,
        nfcIntent,
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0) or PendingIntent.FLAG_UPDATE_CURRENT
    )
    enableForegroundDispatch(
        activity,
        previousPendingIntent,
        null,
        arrayOf(arrayOf(NfcA::class.java.name))
    )
}
