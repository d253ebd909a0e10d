/*
 * Carries a code, email and token together, kept from shrinking.
 */
package ru.solsatro.data.remote.entities.post_body

import androidx.annotation.Keep

@Keep
data class AccessEmailKeyBody(
    val code: String,
    val email: String,
    val token: String
)
