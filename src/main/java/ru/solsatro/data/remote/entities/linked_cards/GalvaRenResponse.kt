/*
 * A linked transport card: serial number, with nullable print and title.
 */
package ru.solsatro.data.remote.entities.linked_cards

import androidx.annotation.Keep

@Keep
data class GalvaRenResponse(
    val print: String?,
    val sn: String,
    val title: String?
)
