/*
 * Action that carries an Android MifareClassic tag object. Equality, hashCode and toString all
 * delegate to that one field.
 */
package app.replenishment.mvi;

import text.StringBuilders;

import android.nfc.tech.MifareClassic;

/** Считываем данные mfc с карты */
public final class ReadCardData implements ReplenishmentAction {

    public final MifareClassic mfcData;

    public ReadCardData(MifareClassic mfc) {
        super();
        // A null tag throws here, with the message naming mfcData. hashCode relies on this because
        // it dereferences the field unchecked.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mfc, "mfcData");
        this.mfcData = mfc;
    }

    @Override
    public String toString() {
        return StringBuilders.builderOf("ReadCardData(mfcData=").append(this.mfcData).append(')').toString();
    }

    @Override
    public int hashCode() {
        final MifareClassic mifareClassic = this.mfcData;
        return mifareClassic.hashCode();
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof ReadCardData) {
                final ReadCardData readCardData = (ReadCardData) object;
                // Tags are compared with the tag object's own equals through null-safe areEqual.
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.mfcData, readCardData.mfcData)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }
}
