package ru.solsatro.ui.features.faq.mvi

import androidx.annotation.Keep
import app.mvi.MviState
import ru.solsatro.ui.entities.recycler_view_items.FAQRVItem

@Keep
data class FAQState(
    val isLoading: Boolean = false,
    val faqList: List<FAQRVItem> = emptyList(),
) : MviState
