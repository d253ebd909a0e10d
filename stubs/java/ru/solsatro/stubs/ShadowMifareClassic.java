/*
 * Keeps one authenticated sector per tag object; a failed authenticate clears it, and a later
 * key-A success removes write rights.
 */
package ru.solsatro.stubs;

import android.nfc.TagLostException;
import android.nfc.tech.MifareClassic;

import java.io.IOException;
import java.util.Arrays;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowBasicTagTechnology;

/**
 * Robolectric shadow of MifareClassic backed by a FakeMifareCard (the stand-in for the physical
 * card): a right key authenticates its sector, blocks of that sector can then be read, and
 * written only after key B. connect/close come from ShadowBasicTagTechnology.
 */
@Implements(MifareClassic.class)
public class ShadowMifareClassic extends ShadowBasicTagTechnology {
    @RealObject
    private MifareClassic realObject;
    private int sector = -1;
    private boolean withKeyB;

    @Implementation
    protected boolean authenticateSectorWithKeyA(int sectorIndex, byte[] key) throws IOException {
        return authenticate(sectorIndex, key, false);
    }

    @Implementation
    protected boolean authenticateSectorWithKeyB(int sectorIndex, byte[] key) throws IOException {
        return authenticate(sectorIndex, key, true);
    }

    @Implementation
    protected byte[] readBlock(int blockIndex) throws IOException {
        return authenticatedCard(blockIndex).block(blockIndex);
    }

    @Implementation
    protected void writeBlock(int blockIndex, byte[] data) throws IOException {
        FakeMifareCard card = authenticatedCard(blockIndex);
        if (!withKeyB) {
            throw new IOException("Write refused: sector " + sector + " is written with key B");
        }
        if (data.length != 16) {
            throw new IllegalArgumentException("must write 16-bytes");
        }
        card.block(blockIndex, data);
    }

    private boolean authenticate(int sectorIndex, byte[] key, boolean keyB) throws IOException {
        FakeMifareCard card = card();
        boolean ok = Arrays.equals(key, (keyB ? card.keysB : card.keysA)[sectorIndex]);
        sector = ok ? sectorIndex : -1;
        withKeyB = ok && keyB;
        return ok;
    }

    private FakeMifareCard authenticatedCard(int blockIndex) throws IOException {
        FakeMifareCard card = card();
        // A block past the card's 64 also fails here with IOException, unlike Android's
        // MifareClassic, which throws IndexOutOfBoundsException.
        if (blockIndex / 4 != sector) {
            throw new IOException("Sector of block " + blockIndex + " is not authenticated");
        }
        return card;
    }

    private FakeMifareCard card() throws IOException {
        if (!isConnected()) {
            throw new IllegalStateException("Call connect() first!");
        }
        FakeMifareCard card = FakeMifareCard.of(realObject.getTag());
        if (card == null || card.lost) {
            throw new TagLostException("Tag was lost.");
        }
        return card;
    }
}
