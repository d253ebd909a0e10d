package nfc.dialogs;

import android.content.DialogInterface;

import androidx.lifecycle.q_2;

import ru.solsatro.ui.features.NfcScreen;

/** on dismiss sets the NFC screen flag to whether it was false before */
public final class NfcDismissListener implements DialogInterface.OnDismissListener
{
    public final NfcScreen nfcScreen;

    public NfcDismissListener(NfcScreen nfcScreen)
    {
        this.nfcScreen = nfcScreen;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface)
    {
        q_2<Boolean> nfcEnabledLiveData = nfcScreen.nfcEnabledLiveData;
        // This passes true only when the current value is FALSE. A value of true or null gives
        // false.
        nfcEnabledLiveData.j(Boolean.FALSE.equals(nfcEnabledLiveData.d()));
    }
}
