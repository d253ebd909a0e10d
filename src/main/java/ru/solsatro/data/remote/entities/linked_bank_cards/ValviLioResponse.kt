/*
 * One saved bank card: uid, masked number, brand, expiry date.
 */
package ru.solsatro.data.remote.entities.linked_bank_cards

import androidx.annotation.Keep

@Keep
data class ValviLioResponse(
    val uid: String,
    val maskedPAN: String,
    val brandName: String,
    val expDate: String
)
