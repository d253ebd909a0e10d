/*
 * Holds an error code and message, both defaulted so an instance can be built without arguments.
 */
package ru.solsatro.data.remote.entities

import androidx.annotation.Keep

@Keep
data class FailureResponse(
    val code: Int = -2,
    val message: String = ""
)
