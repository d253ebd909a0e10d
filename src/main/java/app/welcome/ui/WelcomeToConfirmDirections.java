/*
 * Navigation directions for one fixed action id that carry a single ConfirmCodeArgs value under
 * the key confirmCodeArgs. The constructor always stores that key, even when the value is null.
 * getArguments copies the value into a Bundle as a Parcelable or a Serializable, depending on what
 * ConfirmCodeArgs implements. equals, hashCode and toString depend only on that argument and the
 * fixed action.
 */
package app.welcome.ui;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

import ru.solsatro.R;
import ru.solsatro.ui.entities.args.ConfirmCodeArgs;

import androidx.navigation.NavDirections;

public final class WelcomeToConfirmDirections implements NavDirections {
    /**
     * Raw map from argument name to value; only the confirmCodeArgs key is ever put.
     */
    public final HashMap arguments;

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("confirmCodeArgs")) {
            ConfirmCodeArgs confirmCodeArgs = (ConfirmCodeArgs) this.arguments.get("confirmCodeArgs");
            // Parcelable is checked first, and a null value also goes through putParcelable, so a
            // null argument is stored as a null entry.
            if (Parcelable.class.isAssignableFrom(ConfirmCodeArgs.class) || confirmCodeArgs == null) {
                bundle.putParcelable("confirmCodeArgs", (Parcelable) Parcelable.class.cast(confirmCodeArgs));
            } else if (Serializable.class.isAssignableFrom(ConfirmCodeArgs.class)) {
                bundle.putSerializable("confirmCodeArgs", (Serializable) Serializable.class.cast(confirmCodeArgs));
            } else {
                // Reached only when ConfirmCodeArgs implements neither interface, whatever the
                // value.
                throw new UnsupportedOperationException(ConfirmCodeArgs.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.welcome_to_confirm_action;
    }

    public final ConfirmCodeArgs getConfirmCodeArgs() {
        return (ConfirmCodeArgs) this.arguments.get("confirmCodeArgs");
    }

    public final int hashCode() {
        // With a null argument the hash is (0 + 31) * 31 plus the constant, which is 961 plus the
        // constant; otherwise the argument's hash takes the place of 0.
        return ((getConfirmCodeArgs() != null ? getConfirmCodeArgs().hashCode() : 0) + 31) * 31 + 2131362540;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || WelcomeToConfirmDirections.class != obj.getClass()) {
            return false;
        }
        WelcomeToConfirmDirections welcomeToConfirmDirections = (WelcomeToConfirmDirections) obj;
        // Key presence is compared first; instances built by the constructor always have the key,
        // so this check passes for any two of them.
        if (this.arguments.containsKey("confirmCodeArgs") != welcomeToConfirmDirections.arguments.containsKey("confirmCodeArgs")) {
            return false;
        }
        // Compares the arguments null-safely: two nulls are equal, and one null against a non-null
        // value is not.
        if (getConfirmCodeArgs() != null) {
            if (!getConfirmCodeArgs().equals(welcomeToConfirmDirections.getConfirmCodeArgs())) {
                return false;
            }
            return true;
        } else if (welcomeToConfirmDirections.getConfirmCodeArgs() != null) {
            return false;
        } else {
            return true;
        }
    }

    public final String toString() {
        return "WelcomeToConfirmAction(actionId=" + R.id.welcome_to_confirm_action + "){confirmCodeArgs=" + getConfirmCodeArgs() + "}";
    }

    public WelcomeToConfirmDirections(ConfirmCodeArgs confirmCodeArgs) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        // A null argument is stored too, so the key is always present and getArguments always
        // writes it.
        hashMap.put("confirmCodeArgs", confirmCodeArgs);
    }
}
