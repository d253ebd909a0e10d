/*
 * Holds an email with a numeric phone in one kept object.
 */
package ru.solsatro.data.remote.entities.post_body

import androidx.annotation.Keep

@Keep
data class UserBody(
    val email: String,
    val phone: Long
)
