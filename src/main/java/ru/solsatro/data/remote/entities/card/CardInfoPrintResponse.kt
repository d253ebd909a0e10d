/*
 * Gson-mapped card details holding everything CardInfoResponse holds plus pan and sn. The JSON key
 * isReplenishable fills isCardAvailable, replenishableReason fills unavailableReason, and isNFC
 * fills isReplenishedCard.
 */
package ru.solsatro.data.remote.entities.card

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CardInfoPrintResponse (
    val pan: String,
    val sn: String,
    val print: String,
    val cardType: String,
    val isBlocked: Boolean,
    @SerializedName("isReplenishable")
    val isCardAvailable: Boolean,
    @SerializedName("replenishableReason")
    val unavailableReason: String = "",
    @SerializedName("isNFC")
    val isReplenishedCard: Boolean,
    val amount: Int = 0,
    val fee: Fee,
    val activeFrom: String = "",
    val activeTo: String = ""
)
