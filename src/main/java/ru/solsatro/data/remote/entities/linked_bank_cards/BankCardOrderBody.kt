/*
 * A saved bank card's uid, nested in CreateOrderBody when paying.
 */
package ru.solsatro.data.remote.entities.linked_bank_cards

import androidx.annotation.Keep

@Keep
data class BankCardOrderBody(
    val cardUid: String
)
