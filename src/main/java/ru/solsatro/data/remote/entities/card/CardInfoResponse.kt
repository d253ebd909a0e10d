/*
 * Gson-mapped card status, availability, fee and active period, with the same JSON renames as
 * CardInfoPrintResponse.
 */
package ru.solsatro.data.remote.entities.card

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The fee field is read as a nested Fee object from the same JSON body.
 */
@Keep
data class CardInfoResponse(
    val isBlocked: Boolean,
    val cardType: String,
    val print: String,
    @SerializedName("isNFC")
    val isReplenishedCard: Boolean,
    @SerializedName("isReplenishable")
    val isCardAvailable: Boolean,
    @SerializedName("replenishableReason")
    val unavailableReason: String = "",
    val amount: Int = 0,
    val fee: Fee,
    val activeFrom: String = "",
    val activeTo: String = ""
)
