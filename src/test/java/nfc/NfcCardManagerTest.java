/*
 * Runs NfcCardManager against an in-memory MIFARE Classic card, served through the shadowed
 * MifareClassic. The fake card holds two keys for sector 8 and a value block in block 32, and the
 * parsed access keys must match them for authentication to pass. Reads go through readCard. Writes
 * use the manager's BalanceWriter to build the new block and its block writer to put that block on
 * the tag.
 */
package nfc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.nfc.TagLostException;
import android.nfc.tech.MifareClassic;

import card.CardData;
import common.BalanceReader;
import common.BalanceWriter;
import nfc.card.BlockLayout;
import nfc.card.MifareCardReader;
import nfc.card.ReadConfig;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import parser.CardKeysParser;
import ru.solsatro.data.Return;
import ru.solsatro.data.remote.entities.card.CardAccessKeys;
import ru.solsatro.stubs.FakeMifareCard;
import ru.solsatro.stubs.ShadowMifareClassic;
import ru.solsatro.utils.NfcAuthCardException;
import ru.solsatro.utils.extentions.OthersExctentionKt;
import ru.solsatro.utils.nfc.entities.NfcBlock;

/** Reading and writing the transport card (sector 8, block 32) through NfcCardManager. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {ShadowMifareClassic.class})
public class NfcCardManagerTest {
    // 12345 kopecks: value LE, inverse, value, address 32, ~32, 32, ~32
    private static final String BLOCK_12345 = "39300000c6cfffff3930000020df20df";
    // The block expected after a top-up of 5000 onto 12345, giving 17345.
    private static final String BLOCK_17345 = "c14300003ebcffffc143000020df20df";

    // These keys are what the tag authenticates against, and block 32 starts with the 12345
    // balance.
    private final FakeMifareCard card = new FakeMifareCard(bytes("04a1b2c3d4e5f6"))
            .keys(8, bytes("a0a1a2a3a4a5"), bytes("b0b1b2b3b4b5"))
            .block(32, bytes(BLOCK_12345));
    // These strings must parse to the card's sector-8 keys, or every read fails authentication as
    // in the wrong-key test.
    private final CardAccessKeys keys = new CardKeysParser().parse("keyA=A0A1A2A3A4A5;keyB=B0B1B2B3B4B5");
    private final NfcCardManager manager = new NfcCardManager(
            new MifareCardReader(new ReadConfig(new BlockLayout())), new BalanceWriter(new BalanceReader()));
    // One MifareClassic over the fake card's tag, shared by the read and write steps of a test.
    private final MifareClassic tag = MifareClassic.get(card.tag());

    @Test
    public void readGivesUidAndBalance() {
        CardData data = read(keys);
        assertEquals("04a1b2c3d4e5f6", data.getUId());
        assertEquals(12345, data.getBalance());
    }

    @Test
    public void writtenTopUpChangesValueBlockAndReadsBack() throws Exception {
        BalanceWriter writer = manager.getBalanceWriter();
        // buildBalanceBlock takes the current balance and the top-up, so 12345 plus 5000 gives the
        // 17345 block. The block is written with keys.getThirdB().
        writer.getBlockWriter().writeBlock(tag, new NfcBlock(writer.buildBalanceBlock(12345, 5000)), keys.getThirdB());
        assertArrayEquals(bytes(BLOCK_17345), card.block(32));
        assertEquals(17345, read(keys).getBalance());
    }

    @Test
    public void wrongKeyEndsInNfcAuthCardException() {
        // Only key A differs from the card's. The failure reaches the caller as an Error wrapping
        // NfcAuthCardException, not as a thrown exception.
        Return<CardData> result = manager.readCard(tag, new CardKeysParser().parse("keyA=FFFFFFFFFFFF;keyB=B0B1B2B3B4B5"));
        assertTrue(((Return.Error) result).exception instanceof NfcAuthCardException);
    }

    @Test
    public void lostTagEndsInWriteError() {
        // After loseTag the write throws TagLostException and block 32 keeps its old bytes, so a
        // failed write leaves the old balance.
        card.loseTag();
        BalanceWriter writer = manager.getBalanceWriter();
        assertThrows(TagLostException.class, () -> writer.getBlockWriter()
                .writeBlock(tag, new NfcBlock(writer.buildBalanceBlock(12345, 5000)), keys.getThirdB()));
        assertArrayEquals(bytes(BLOCK_12345), card.block(32));
    }

    private CardData read(CardAccessKeys cardKeys) {
        // Casts to Success, so an Error or Failure from readCard fails the calling test with
        // ClassCastException.
        return ((Return.Success<CardData>) manager.readCard(tag, cardKeys)).data;
    }

    private static byte[] bytes(String hex) {
        // Turns a hex string into its bytes through the project's extension.
        return OthersExctentionKt.hexStringToBytes(hex);
    }
}
