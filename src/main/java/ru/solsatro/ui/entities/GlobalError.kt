/*
 * Immutable error payload with its description, button title and optional card type.
 */
package ru.solsatro.ui.entities

import androidx.annotation.Keep

@Keep
data class GlobalError(val desc: String, val btnTitle: String, val cardType: String? = null)
