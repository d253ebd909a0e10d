/*
 * Pairs a category id with a path and category text as one value.
 */
package ru.solsatro.data.local.room.entities

import androidx.annotation.Keep

@Keep
data class SupportCategories (
    val categoryId: String,
    val path: String,
    val categoryText: String
)
