package nfc.dialogs;

import android.content.DialogInterface;

import androidx.lifecycle.MutableLiveData;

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
        MutableLiveData<Boolean> nfcEnabledLiveData = nfcScreen.getNfcEnabledLiveData();
        // This passes true only when the current value is FALSE. A value of true or null gives
        // false.
        nfcEnabledLiveData.setValue(Boolean.FALSE.equals(nfcEnabledLiveData.getValue()));
    }
}
