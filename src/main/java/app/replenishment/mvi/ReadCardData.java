package app.replenishment.mvi;

import android.nfc.tech.MifareClassic;

/** Считываем данные mfc с карты */
public final class ReadCardData implements ReplenishmentAction {

    /**
     * The MifareClassic tag object from android.nfc; equals and hashCode depend on its own
     * equality.
     */
    public final MifareClassic mfcData;

    /**
     * The parameter mfc is checked under the name mfcData, which matches the field.
     */
    public ReadCardData(MifareClassic mfc) {
        super();
        n2.e_2.u(mfc, "mfcData");
        this.mfcData = mfc;
    }

    @Override
    public String toString() {
        return a0.d_2.j("ReadCardData(mfcData=").append(this.mfcData).append(')').toString();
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
                if (n2.e_2.h(this.mfcData, readCardData.mfcData)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }
}
