/*
 * Holds one order record; amount, date and status are mutable, the identifiers fixed.
 */
package ru.solsatro.data.remote.order

import androidx.annotation.Keep

@Keep
data class OrderListResponse(
    val transaction_id: String,
    var amount: Int,
    val cardUid: String,
    var date: String,
    var status: String,
)
