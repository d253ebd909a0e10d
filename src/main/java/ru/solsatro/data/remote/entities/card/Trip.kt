/*
 * One trip record: route, date, integer id, sum and a separate integer currency.
 */
package ru.solsatro.data.remote.entities.card

import androidx.annotation.Keep

@Keep
data class Trip(
    val routeDescription: String,
    val routeNum: String,
    val tripDate: String,
    val tripId: Int,
    val tripSum: Int,
    val tripSumCurrency: Int
)
