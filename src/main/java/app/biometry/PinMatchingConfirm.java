/*
 * Action pairing a description with the saved pin and a navigation command. The constructor always
 * sets navigation to the shared Command.Retry.INSTANCE, so in practice two instances differ only
 * by description or savedPin.
 */
package app.biometry;

import app.command.Command;
import app.ui.util.AppUtils;

public final class PinMatchingConfirm implements BiometryAction {
    public final String description;
    public final String savedPin;
    public final Command navigation;

    public int hashCode() {
        // Fields are combined in declaration order, with the running total multiplied by 31 before
        // each next hash is added.
        int result = this.description.hashCode();
        result = 31 * result + this.savedPin.hashCode();
        result = 31 * result + this.navigation.hashCode();
        return result;
    }

    public String toString() {
        return "PinMatchingConfirm(description=" + this.description + ", savedPin=" + this.savedPin + ", navigation=" + this.navigation + ')';
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PinMatchingConfirm)) {
            return false;
        } else {
            PinMatchingConfirm that = (PinMatchingConfirm) other;
            if (!AppUtils.areEqual(this.description, that.description)) {
                return false;
            } else if (!AppUtils.areEqual(this.savedPin, that.savedPin)) {
                return false;
            } else if (!AppUtils.areEqual(this.navigation, that.navigation)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public PinMatchingConfirm(String description, String savedPin) {
        this.description = description;
        this.savedPin = savedPin;
        // Callers cannot choose the navigation, so every instance points at the same Retry command
        // object.
        this.navigation = Command.Retry.INSTANCE;
    }
}
