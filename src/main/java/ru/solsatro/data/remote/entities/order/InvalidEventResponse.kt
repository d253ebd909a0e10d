package ru.solsatro.data.remote.entities.order

import androidx.annotation.Keep

/**
 * The event-log answer; it is not read.
 */
@Keep
class InvalidEventResponse
