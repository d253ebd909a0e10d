/*
 * Same four fields as the user-info response: confirmation flag, email, full name and numeric
 * phone.
 */
package ru.solsatro.data.remote.entities.reg

import androidx.annotation.Keep

@Keep
data class RegistrationResponse(
    val confirmEmail: Boolean,
    val email: String,
    val fullName: String,
    val phone: Long,
)
