/*
 * Dialog click listener that opens the device's NFC settings screen by starting an
 * ACTION_NFC_SETTINGS intent from the stored context.
 */
package nfc.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/**
 * listener, redirecting user to device nfc settings
 */
public final class NfcSettingsListener implements DialogInterface.OnClickListener
{
    public final Context context;

    public NfcSettingsListener(Context context)
    {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface  dialogInterface, int   i)
    {
        // Runs the same for any button, since the dialog and button index are not used.
        Intent    nfcSettingsIntent = new Intent(Settings.ACTION_NFC_SETTINGS);
        context.startActivity(nfcSettingsIntent);
    }
}
