/*
 * Wraps one MIFARE block of data, all zeros by default. Equality and hashing compare the bytes, so
 * blocks with the same content are equal; the size is only a default, and any length is accepted.
 */
package ru.solsatro.utils.nfc.entities

import androidx.annotation.Keep

@Keep
data class NfcBlock(val data: ByteArray = ByteArray(MIFARE_BLOCK_SIZE)) {
    override fun toString(): String {
        return "NfcBlock(data=${data.contentToString()})"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as NfcBlock

        if (!data.contentEquals(other.data)) return false

        return true
    }

    override fun hashCode(): Int {
        return data.contentHashCode()
    }

    companion object {
        const val MIFARE_BLOCK_SIZE = 16
    }
}
