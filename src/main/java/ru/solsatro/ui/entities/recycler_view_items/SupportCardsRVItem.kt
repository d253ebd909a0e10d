/*
 * One card list row; isSelected starts false and can change later.
 */
package ru.solsatro.ui.entities.recycler_view_items

import androidx.annotation.Keep

@Keep data class SupportCardsRVItem(val print: String, val sn: String, val title: String, var isSelected: Boolean = false)
