/*
 * A fee type string paired with an integer value, nested in card info responses.
 */
package ru.solsatro.data.remote.entities.card

import androidx.annotation.Keep

@Keep
data class Fee(
    val feeType: String,
    val value: Int
)
