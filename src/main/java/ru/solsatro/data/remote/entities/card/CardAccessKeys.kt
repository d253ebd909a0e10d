/*
 * Five access key strings in three numbered groups; only the first group lacks a B key.
 */
package ru.solsatro.data.remote.entities.card

import androidx.annotation.Keep

@Keep
data class CardAccessKeys(
    val firstA: String,
    val secondA: String,
    val secondB: String,
    val thirdA: String,
    val thirdB: String
)
