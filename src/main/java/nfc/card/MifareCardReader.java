/*
 * Reads two pieces of data from a MIFARE Classic card in one connected session: the tag
 * identifier, then block 32 after authenticating its sector with key A taken from the supplied
 * keys. A failure at each stage becomes its own exception type, and the connection is closed on
 * every exit path.
 */
package nfc.card;

import android.nfc.tech.MifareClassic;

import java.io.IOException;

import ru.solsatro.data.remote.entities.card.CardAccessKeys;
import ru.solsatro.utils.FirstStageReadCardException;
import ru.solsatro.utils.NfcAuthCardException;
import ru.solsatro.utils.ThirdStageReadCardException;
import ru.solsatro.utils.extentions.OthersExctentionKt;
import ru.solsatro.utils.nfc.entities.ByteCardData;
import ru.solsatro.utils.nfc.entities.NfcBlock;

public final class MifareCardReader {
    public final ReadConfig config;

    public MifareCardReader(ReadConfig config) {
        this.config = config;
    }

    public final ByteCardData readCard(MifareClassic mfcData, CardAccessKeys cardAccessKeys) throws IOException, FirstStageReadCardException, NfcAuthCardException, ThirdStageReadCardException {
        byte[] result;
        // Tag I/O needs an open connection, and the finally block below closes it even when a
        // stage throws.
        mfcData.connect();
        try {
            NfcBlock nfcFirst;
            try {
                byte[] firstBlockData = mfcData.getTag().getId();
                nfcFirst = new NfcBlock(firstBlockData);
            } catch (Exception e) {
                // Only an IOException becomes the first-stage exception; any other exception is
                // rethrown unchanged.
                if (e instanceof IOException) {
                    throw new FirstStageReadCardException();
                }
                throw e;
            }
            byte[] resultA = nfcFirst.getData();

            String keyA = cardAccessKeys.getThirdA();
            // Sector 8 holds the data block 32 (first block of the sector)
            boolean authSuccess = mfcData.authenticateSectorWithKeyA(8, OthersExctentionKt.hexStringToBytes(keyA));
            if (!authSuccess) {
               throw new NfcAuthCardException();
            }
            NfcBlock dataBlock;
            try {
                byte[] thirdBlockData = mfcData.readBlock(32);
                dataBlock = new NfcBlock(thirdBlockData);
            } catch (IOException e) {
                throw new ThirdStageReadCardException();
            }
            result = dataBlock.getData();
            // Pairs the tag identifier bytes with the block 32 bytes.
            ByteCardData data = new ByteCardData(resultA, result);
            return data;
        } finally {
            mfcData.close();
        }
    }
}
