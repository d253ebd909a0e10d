/*
 * Data class carrying an email-confirmation flag, email, full name and numeric phone; @Keep
 * preserves it under shrinking.
 */
package ru.solsatro.data.remote.entities.reg

import androidx.annotation.Keep

@Keep
data class PutUserInfoResponse(
    val confirmEmail: Boolean,
    val email: String,
    val fullName: String,
    val phone: Long,
)
