/*
 * Immutable FAQ screen state; @Keep stops code shrinking from removing or renaming it.
 */
package ru.solsatro.ui.features.faq.mvi

import androidx.annotation.Keep
import app.mvi.MviState
import model.FAQItem

@Keep
data class FAQState(
    val isLoading: Boolean = false,
    val faqList: List<FAQItem> = emptyList(),
) : MviState
