package ru.solsatro.data.remote.entities.card

import androidx.annotation.Keep
import v2.b_2

/**
 * Like CardInfoPrintResponse without pan and sn; defaults cover only omitted constructor
 * arguments.
 */
@Keep
data class CardInfoResponse(
    val isBlocked: Boolean,
    val cardType: String,
    val print: String,
    @b_2("isNFC")
    val isReplenishedCard: Boolean,
    @b_2("isReplenishable")
    val isCardAvailable: Boolean,
    @b_2("replenishableReason")
    val unavailableReason: String = "",
    val amount: Int = 0,
    val fee: Fee,
    val activeFrom: String = "",
    val activeTo: String = ""
)
