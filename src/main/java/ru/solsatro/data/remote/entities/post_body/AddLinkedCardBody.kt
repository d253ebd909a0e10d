package ru.solsatro.data.remote.entities.post_body

import androidx.annotation.Keep

/**
 * Title is non-null here, unlike the nullable title in GalvaRenBody.
 */
@Keep
data class AddLinkedCardBody(
    val title: String
)
