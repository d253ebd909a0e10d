/*
 * Wraps a single card UID string in a kept data class.
 */
package ru.solsatro.data.remote.entities.post_body

import androidx.annotation.Keep

@Keep
data class OrderListBody(
    val cardUid: String
)
