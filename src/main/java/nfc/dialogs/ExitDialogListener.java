package nfc.dialogs;

import android.content.DialogInterface;

/** Closes app on exit dialog */
public final class ExitDialogListener implements DialogInterface.OnClickListener
{
    /** kills app */
    public static final ExitDialogListener EXIT = new ExitDialogListener(0);
    /** Just closes dialog */
    public static final ExitDialogListener DISMISS = new ExitDialogListener(1);

    public final int kind;

    /**
     * @param i      which button was clicked
     */
    public void onClick(  DialogInterface paramDialogInterface,   int   i)
    {
        // Kind 0 exits the process and kind 1 only lets the dialog close. Any other kind does
        // nothing.
        switch (kind) {
            case 0:
                //exit
                System.exit(0);
                // System.exit never returns normally. The throw keeps case 0 from falling through
                // into case 1.
                throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
            case 1:
                // nothing to do
                break;
        }
    }

    public ExitDialogListener(int kind)
    {
        this.kind = kind;
    }
}
