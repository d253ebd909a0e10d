/*
 * Holds code and key strings plus an isRegistered flag; all three are required because none has a
 * default.
 */
package ru.solsatro.data.remote.entities.auth

import androidx.annotation.Keep

@Keep
data class AccessKeyResponse(
    val code: String,
    val key: String,
    val isRegistered: Boolean
)
