/*
 * Every field is mutable and has a default, so instances can start empty and be filled later.
 */
package ru.solsatro.data.remote.entities.post_body

import androidx.annotation.Keep

@Keep
data class UserProfileBody(
    var email: String = "",
    var fullName: String = "",
    var phone: Long = 0
)
