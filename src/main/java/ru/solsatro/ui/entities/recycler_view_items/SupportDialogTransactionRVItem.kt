/*
 * Holds the display values of one transaction row: selection, amount, date and status can change
 * after creation, while card id, image and colour cannot.
 */
package ru.solsatro.ui.entities.recycler_view_items

import android.graphics.drawable.Drawable
import androidx.annotation.Keep

@Keep
data class SupportDialogTransactionRVItem(
    var isSelected: Boolean = false,
    var amount: String = "",
    val cardUid: String = "",
    var date: String = "",
    var status: String = "",
    val imageResource: Drawable? = null,
    val textColorResource: Int? = null
)
