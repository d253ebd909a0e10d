/*
 * The answer to a confirmation: only its status string.
 */
package ru.solsatro.data.remote.entities.order

import androidx.annotation.Keep

@Keep
data class PreAuthResponse(
    val status: String
)
