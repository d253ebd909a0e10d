package ru.solsatro.data.remote.entities.card

import androidx.annotation.Keep
import v2.b_2

/**
 * Kept from shrinking; defaults apply only when a constructor call omits those arguments.
 */
@Keep
data class CardInfoPrintResponse (
    val pan: String,
    val sn: String,
    val print: String,
    val cardType: String,
    val isBlocked: Boolean,
    @b_2("isReplenishable")
    val isCardAvailable: Boolean,
    @b_2("replenishableReason")
    val unavailableReason: String = "",
    @b_2("isNFC")
    val isReplenishedCard: Boolean,
    val amount: Int = 0,
    val fee: Fee,
    val activeFrom: String = "",
    val activeTo: String = ""
)
