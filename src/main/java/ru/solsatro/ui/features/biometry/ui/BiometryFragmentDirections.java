/*
 * Builds the navigation directions that lead away from the biometry screen. Each factory wraps one
 * action id in ActionOnlyNavDirections, so the result has an empty argument bundle.
 */
package ru.solsatro.ui.features.biometry.ui;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import ru.solsatro.R;

/**
 * The navigation actions of biometry_dest. None carries an argument.
 */
public final class BiometryFragmentDirections {
    /**
     * Not instantiable; only the static factories are meant for use.
     */
    private BiometryFragmentDirections() {
    }

    public static NavDirections biometryToBiometryDialogAction() {
        return new ActionOnlyNavDirections(R.id.biometry_to_biometry_dialog_action);
    }

    public static NavDirections biometryToReadCardAction() {
        return new ActionOnlyNavDirections(R.id.biometry_to_read_card_action);
    }

    public static NavDirections biometryToNewAppAction() {
        return new ActionOnlyNavDirections(R.id.biometry_to_new_app_action);
    }

    /**
     * Leads along biometry_to_log_out_action.
     */
    public static NavDirections biometryToLogOutAction() {
        return new ActionOnlyNavDirections(R.id.biometry_to_log_out_action);
    }
}
