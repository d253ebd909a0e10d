package common

import nfc.card.BlockWriter

/**
 * Builds the new value block for block 32 (the layout BalanceReader decodes) and holds the
 * writer that puts it on the card.
 */
class BalanceWriter(val balanceReader: BalanceReader) {

    val blockWriter = BlockWriter()

    /** The block holding balance + add, addressed to block 32. */
    fun buildBalanceBlock(balance: Int, add: Int): ByteArray {
        val value = balance + add
        val v = ByteArray(4) { (value shr (8 * it)).toByte() }
        val address: Byte = 32
        return v + v.map { it.toInt().inv().toByte() } + v +
            byteArrayOf(address, address.toInt().inv().toByte(), address, address.toInt().inv().toByte())
    }
}
