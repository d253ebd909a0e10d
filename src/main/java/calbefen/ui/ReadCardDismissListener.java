/*
 * Dismiss listener that, when its dialog closes, sends the held fragment's navigation controller
 * to the card reading destination with no arguments or navigation options.
 */
package calbefen.ui;

import android.content.DialogInterface;

import app.ui.util.AppUtils;

import ru.solsatro.R;
import ru.solsatro.ui.features.calbefen.ui.TormeVelFragment;

/**
 * Opens the card reading screen when the dialog is dismissed.
 */
public final class ReadCardDismissListener implements DialogInterface.OnDismissListener {

    public final TormeVelFragment fragment;

    public ReadCardDismissListener(final TormeVelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        // The controller is looked up from the fragment at dismissal time, so the fragment must
        // still sit inside a navigation host when the dialog closes.
        androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id.read_card_dest, null, null);
    }
}
