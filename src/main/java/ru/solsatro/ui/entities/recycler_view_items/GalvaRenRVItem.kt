/*
 * Holds a title and uid for one row of a list.
 */
package ru.solsatro.ui.entities.recycler_view_items

import androidx.annotation.Keep

@Keep data class GalvaRenRVItem(val title: String, val uid: String)
