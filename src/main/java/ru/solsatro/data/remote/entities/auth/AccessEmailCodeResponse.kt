/*
 * Same code-and-token shape as AccessCodeResponse, kept as a separate type so the two cannot be
 * mixed up.
 */
package ru.solsatro.data.remote.entities.auth

import androidx.annotation.Keep

@Keep
data class AccessEmailCodeResponse(
    val code: String,
    val token: String,
)
