package ru.solsatro.data.remote.entities.order

import androidx.annotation.Keep
import ru.solsatro.data.remote.entities.linked_bank_cards.BankCardOrderBody

/**
 * Amounts in kopecks; type 0 pays by bank card (a saved one when bankCardOrderBody is set), 2 by SBP.
 */
@Keep
data class CreateOrderBody(
    val amount: Int,
    val balance: Int,
    val userUuid: String,
    val type: Int,
    val bankCardOrderBody: BankCardOrderBody? = null
)
