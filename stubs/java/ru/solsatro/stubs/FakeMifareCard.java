package ru.solsatro.stubs;

import android.nfc.Tag;
import android.os.Build;
import android.os.Bundle;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Stand-in for a physical MIFARE Classic 1K transport card, for tests under Robolectric: a UID,
 * keys A and B per sector (FF..FF until set) and 64 blocks of 16 bytes, all in memory.
 * ShadowMifareClassic authenticates, reads and writes it; tag() gives the android.nfc.Tag
 * (NfcA + MifareClassic) that MifareClassic.get(tag) and ShadowNfcAdapter.dispatchTagDiscovered
 * take. Writes need key B, as on the card's value sector. loseTag() makes every later
 * authenticate, read and write throw TagLostException.
 */
public final class FakeMifareCard {
    private static final Map<String, FakeMifareCard> CARDS = new HashMap<>();

    final byte[] uid;
    final byte[][] keysA = new byte[16][];
    final byte[][] keysB = new byte[16][];
    final byte[][] blocks = new byte[64][16];
    boolean lost;

    public FakeMifareCard(byte[] uid) {
        this.uid = uid.clone();
        byte[] transportKey = new byte[6];
        Arrays.fill(transportKey, (byte) 0xFF);
        Arrays.fill(keysA, transportKey);
        Arrays.fill(keysB, transportKey);
    }

    public FakeMifareCard keys(int sector, byte[] keyA, byte[] keyB) {
        keysA[sector] = keyA.clone();
        keysB[sector] = keyB.clone();
        return this;
    }

    public FakeMifareCard block(int index, byte[] data) {
        blocks[index] = Arrays.copyOf(data, 16);
        return this;
    }

    public byte[] block(int index) {
        return blocks[index].clone();
    }

    public void loseTag() {
        lost = true;
    }

    /** A Tag carrying NfcA (SAK 0x08, ATQA 0x0004: a Classic 1K) and MifareClassic, bound to this card. */
    public Tag tag() {
        CARDS.put(Arrays.toString(uid), this);
        Bundle nfcA = new Bundle();
        nfcA.putShort("sak", (short) 0x08);
        nfcA.putByteArray("atqa", new byte[]{0x04, 0x00});
        ClassParameter<?>[] args = {
                ClassParameter.from(byte[].class, uid),
                ClassParameter.from(int[].class, new int[]{1 /* NFC_A */, 8 /* MIFARE_CLASSIC */}),
                ClassParameter.from(Bundle[].class, new Bundle[]{nfcA, new Bundle()}),
                ClassParameter.from(long.class, 0L)}; // the cookie argument exists from API 34
        return ReflectionHelpers.callStaticMethod(Tag.class, "createMockTag",
                Build.VERSION.SDK_INT > 33 ? args : Arrays.copyOf(args, 3));
    }

    static FakeMifareCard of(Tag tag) {
        return CARDS.get(Arrays.toString(tag.getId()));
    }
}
