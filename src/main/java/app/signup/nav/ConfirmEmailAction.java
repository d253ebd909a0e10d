/*
 * Navigation action that carries one ConfirmCodeArgs value to the confirm-email destination. The
 * constructor stores the value in the arguments map under the key "confirmCodeArgs", and
 * getArguments copies it from there into a Bundle for the navigator. equals, hashCode and toString
 * all read the value back through getConfirmCodeArgs.
 */
package app.signup.nav;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.HashMap;

import ru.solsatro.R;
import ru.solsatro.ui.entities.args.ConfirmCodeArgs;

import androidx.navigation.NavDirections;

public final class ConfirmEmailAction implements NavDirections {
    @SuppressWarnings("WeakerAccess")
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ConfirmEmailAction(@NonNull ConfirmCodeArgs confirmCodeArgs) {
        arguments.put("confirmCodeArgs", confirmCodeArgs);
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ConfirmEmailAction that = (ConfirmEmailAction) object;
        // The action id is not compared because the class check above already ensures both sides
        // return the same R.id.action_confirm_email.
        if (arguments.containsKey("confirmCodeArgs") != that.arguments.containsKey("confirmCodeArgs")) {
            return false;
        }
        if (getConfirmCodeArgs() != null ? !getConfirmCodeArgs().equals(that.getConfirmCodeArgs()) : that.getConfirmCodeArgs() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int __result = 1;
        // Example: with an argument hash h and action id a, the result is 31 * (31 + h) + a,
        // wrapping on int overflow; a null argument counts as 0.
        __result = 31 * __result + (getConfirmCodeArgs() != null ? getConfirmCodeArgs().hashCode() : 0);
        __result = 31 * __result + getActionId();
        return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
        StringBuilder sb = new StringBuilder("ActionConfirmEmail(actionId=").append(getActionId()).append("){");
        sb.append("confirmCodeArgs").append("=").append(getConfirmCodeArgs()).append("}");
        return sb.toString();
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
        return R.id.action_confirm_email;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
        // Bundle keys match the map keys, so the receiving side reads the value under
        // "confirmCodeArgs".
        Bundle __result = new Bundle();
        if (arguments.containsKey("confirmCodeArgs")) {
            ConfirmCodeArgs confirmCodeArgs = (ConfirmCodeArgs) arguments.get("confirmCodeArgs");
            // A null value is put as a null Parcelable rather than falling through to the
            // Serializable test or the exception below.
            if (Parcelable.class.isAssignableFrom(ConfirmCodeArgs.class) || confirmCodeArgs == null) {
                __result.putParcelable("confirmCodeArgs", (Parcelable) Parcelable.class.cast(confirmCodeArgs));
            } else if (Serializable.class.isAssignableFrom(ConfirmCodeArgs.class)) {
                __result.putSerializable("confirmCodeArgs", (Serializable) Serializable.class.cast(confirmCodeArgs));
            } else {
                throw new UnsupportedOperationException(ConfirmCodeArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ConfirmCodeArgs getConfirmCodeArgs() {
        return (ConfirmCodeArgs) arguments.get("confirmCodeArgs");
    }
}
