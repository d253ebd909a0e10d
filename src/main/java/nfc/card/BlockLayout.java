package nfc.card;

/**
 * The card's block layout as the reader's ReadConfig carries it: the value sits in sector 8,
 * block 32 (the reader and writer address them directly).
 */
public final class BlockLayout {
}
