package common

import card.CardData
import ru.solsatro.utils.extentions.bytesToHexString
import ru.solsatro.utils.nfc.entities.ByteCardData

/**
 * Decodes block 32 as a MIFARE Classic value block: the value (4 bytes, little-endian), its
 * inverse, the value again, then the address byte, its inverse, the address, its inverse.
 */
class BalanceReader {

    fun read(data: ByteCardData): CardData {
        val block = data.balance
        val value = block.intAt(0)
        val address = block[12].toInt() and 0xFF
        check(value == block.intAt(4).inv() && value == block.intAt(8) && block[13].toInt() == address.inv().toByte().toInt()) {
            "Block 32 is not a value block"
        }
        return CardData(data.uId.bytesToHexString(), value, address, block.bytesToHexString())
    }

    private fun ByteArray.intAt(i: Int): Int =
        (0..3).fold(0) { acc, k -> acc or ((this[i + k].toInt() and 0xFF) shl (8 * k)) }
}
