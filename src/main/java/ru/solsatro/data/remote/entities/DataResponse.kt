/*
 * Generic wrapper holding one payload of type T; covariance lets DataResponse<Sub> pass where
 * DataResponse<Super> is expected.
 */
package ru.solsatro.data.remote.entities

import androidx.annotation.Keep

@Keep
data class DataResponse<out T>(
    val data: T
)
