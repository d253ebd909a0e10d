/*
 * Pairs a LoggingCase event with its LoggingBody payload in one object.
 */
package ru.solsatro.data.remote.entities.post_body

import androidx.annotation.Keep
import logging.LoggingBody

@Keep
data class LogBody(
    val event: LoggingCase,
    val body: LoggingBody
)
