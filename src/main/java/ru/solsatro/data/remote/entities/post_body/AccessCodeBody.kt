/*
 * Carries a code, numeric phone and token together; @Keep stops shrinking tools removing it.
 */
package ru.solsatro.data.remote.entities.post_body

import androidx.annotation.Keep

@Keep
data class AccessCodeBody(
    val code: String,
    val phone: Long,
    val token: String
)
