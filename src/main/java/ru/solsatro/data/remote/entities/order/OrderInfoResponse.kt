/*
 * An order's state: transaction id, enabled flag and status string.
 */
package ru.solsatro.data.remote.entities.order

import androidx.annotation.Keep

@Keep
data class OrderInfoResponse(
    val transactionId: String,
    val isEnable: Boolean,
    val status: String
)
