/*
 * A created order's transaction id and the url returned with it.
 */
package ru.solsatro.data.remote.entities.order

import androidx.annotation.Keep

@Keep
data class CreateOrderResponse(
    val transactionId: String,
    val url: String
)
