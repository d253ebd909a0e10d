/*
 * One list row wrapping a single PaymentState2 value.
 */
package ru.solsatro.ui.entities.recycler_view_items

import androidx.annotation.Keep
import state2.PaymentState2

@Keep data class ValviLioRVItem(val linkedBankCardModel: PaymentState2)
