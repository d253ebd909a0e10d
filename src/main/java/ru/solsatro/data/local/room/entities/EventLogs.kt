/*
 * Groups a transaction id, card id, two log strings and an OperationCase as one value.
 */
package ru.solsatro.data.local.room.entities

import androidx.annotation.Keep

@Keep
data class EventLogs (
    val transactionId: String,
    val cardId: String,
    val balanceLogs: String,
    val operationCase: OperationCase,
    val operationLogs: String,
)
