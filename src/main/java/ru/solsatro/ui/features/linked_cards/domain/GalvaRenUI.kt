/*
 * Immutable screen state whose defaults describe an empty, idle screen.
 */
package ru.solsatro.ui.features.linked_cards.domain

import androidx.annotation.Keep

/**
 * Kept intact when code shrinking runs.
 */
@Keep
data class GalvaRenUI(
    val uid: String = "",
    val isAddCardAvailable: Boolean = false,
    val isLoading: Boolean = false,
    val printNumber: String = "",
    val isListEmpty: Boolean = false
)
