/*
 * Carries a required code string paired with a token string; @Keep stops the shrinker from
 * removing or renaming them.
 */
package ru.solsatro.data.remote.entities.auth

import androidx.annotation.Keep

@Keep
data class AccessCodeResponse(
    val code: String,
    val token: String,
)
