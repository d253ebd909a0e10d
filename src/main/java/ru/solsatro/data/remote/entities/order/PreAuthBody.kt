/*
 * Confirmation body: amount, old and new balance, uId, transaction id.
 */
package ru.solsatro.data.remote.entities.order

import androidx.annotation.Keep

@Keep
data class PreAuthBody(
    val amount: Int,
    val newBalance: Int,
    val oldBalance: Int,
    val uId: String,
    val transactionId: String
)
