/*
 * Holds the block layout that configures a card reader.
 */
package nfc.card;

public final class ReadConfig {
    public final BlockLayout layout;

    public ReadConfig(BlockLayout layout) {
        this.layout = layout;
    }
}
