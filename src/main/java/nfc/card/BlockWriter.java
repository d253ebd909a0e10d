package nfc.card;

import android.nfc.tech.MifareClassic;

import java.io.IOException;

import ru.solsatro.utils.NfcAuthCardException;
import ru.solsatro.utils.extentions.OthersExctentionKt;
import ru.solsatro.utils.nfc.entities.NfcBlock;

public final class BlockWriter {

    /**
     * Connects, authenticates sector 8 with key B and writes the block to block 32. A rejected key
     * throws NfcAuthCardException; a lost tag or failed write throws IOException (TagLostException).
     */
    public final void writeBlock(MifareClassic mfcData, NfcBlock block, String keyB) throws IOException, NfcAuthCardException {
        if (!mfcData.isConnected()) {
            mfcData.connect();
        }
        try {
            if (!mfcData.authenticateSectorWithKeyB(8, OthersExctentionKt.hexStringToBytes(keyB))) {
                throw new NfcAuthCardException();
            }
            mfcData.writeBlock(32, block.getData());
        } finally {
            mfcData.close();
        }
    }
}
