/*
 * Holds a nullable title with a required sn string.
 */
package ru.solsatro.data.remote.entities.post_body

import androidx.annotation.Keep

@Keep
data class GalvaRenBody(
    val title: String?,
    val sn: String
)
