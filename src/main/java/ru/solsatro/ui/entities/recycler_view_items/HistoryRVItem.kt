/*
 * One history list row; amount, date and status stay mutable after creation.
 */
package ru.solsatro.ui.entities.recycler_view_items

import android.graphics.drawable.Drawable
import androidx.annotation.Keep

@Keep data class HistoryRVItem(var amount: String, val cardUid: String, var date: String, var status: String, val imageResource: Drawable?, val textColorResource: Int)
