/*
 * Wraps a single required msg string, protected by @Keep from being stripped or renamed during
 * shrinking.
 */
package ru.solsatro.data.remote.entities.auth

import androidx.annotation.Keep

@Keep
data class AccessEmailKeyResponse(
    val msg: String,
)
