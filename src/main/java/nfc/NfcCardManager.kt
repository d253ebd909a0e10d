package nfc

import android.nfc.tech.MifareClassic
import common.BalanceWriter
import card.CardData
import nfc.card.MifareCardReader
import ru.solsatro.data.Return
import ru.solsatro.data.remote.entities.card.CardAccessKeys

/**
 * Reads the card through MifareCardReader and decodes block 32; every exception of the read
 * (NfcAuthCardException, FirstStage/ThirdStageReadCardException, IOException ...) becomes
 * Return.Error. Writing goes through balanceWriter.
 */
class NfcCardManager(
    private val cardReader: MifareCardReader,
    val balanceWriter: BalanceWriter
) {

    fun readCard(tag: MifareClassic, keys: CardAccessKeys): Return<CardData> {
        try {
            return Return.Success(balanceWriter.balanceReader.read(cardReader.readCard(tag, keys)))
        } catch (e: Exception) {
            return Return.Error(e)
        }
    }
}
