/*
 * Read-card action that carries an Android MifareClassic tag handle, with equals, hashCode and
 * toString based on it.
 */
package app.readcard;

import android.nfc.tech.MifareClassic;

import text.StringBuilders;
import app.ui.util.AppUtils;

public final class ReadStartAppData implements ReadCardAction {

    public final MifareClassic nfcData;

    public ReadStartAppData(MifareClassic mifareClassic) {
        AppUtils.checkParameterNotNull(mifareClassic, "nfcData");
        this.nfcData = mifareClassic;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReadStartAppData)) {
            return false;
        }
        // Equality goes through AppUtils.areEqual on nfcData, and hashCode uses
        // nfcData.hashCode(). Whatever equality MifareClassic defines therefore decides when two
        // actions match.
        if (!AppUtils.areEqual(this.nfcData, ((ReadStartAppData) obj).nfcData)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.nfcData.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder j = StringBuilders.create("ReadStartAppData(nfcData=");
        j.append(this.nfcData);
        j.append(')');
        return j.toString();
    }
}
