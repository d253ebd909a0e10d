/*
 * Holds four required strings whose snake_case property names @Keep preserves, so the shrinker
 * cannot rename them.
 */
package ru.solsatro.data.remote.entities.auth

import androidx.annotation.Keep

@Keep
data class ClientInfoResponse(
    val client_id: String,
    val app_type: String,
    val scope: String,
    val last_version: String
)
