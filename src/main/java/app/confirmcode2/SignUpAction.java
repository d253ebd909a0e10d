/*
 * Navigation direction for the sign-up action that carries one non-null SignUpArgs. The
 * constructor stores it in the arguments map, getArguments writes it into a fresh Bundle under
 * signUpArgs, and equals and hashCode compare by that value and the fixed action id.
 */
package app.confirmcode2;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

import ru.solsatro.R;
import ru.solsatro.ui.entities.args.SignUpArgs;

import text.StringBuilders;

import androidx.navigation.NavDirections;

public final class SignUpAction implements NavDirections {
    public final HashMap arguments;

    public SignUpAction(SignUpArgs signUpArgs) {
        HashMap map = new HashMap();
        this.arguments = map;
        // Null is refused here, so later reads of signUpArgs from the map find a value.
        if (signUpArgs == null) {
            throw new IllegalArgumentException("Argument \"signUpArgs\" is marked as non-null but was passed a null value.");
        }
        map.put("signUpArgs", signUpArgs);
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("signUpArgs")) {
            SignUpArgs signUpArgs = (SignUpArgs) this.arguments.get("signUpArgs");
            // Parcelable is tried first, and a null value would also take this branch, though the
            // constructor rules that out. Serializable is checked only when SignUpArgs is not
            // Parcelable, and a class that is neither throws.
            if (Parcelable.class.isAssignableFrom(SignUpArgs.class) || signUpArgs == null) {
                bundle.putParcelable("signUpArgs", (Parcelable) Parcelable.class.cast(signUpArgs));
            } else {
                if (!Serializable.class.isAssignableFrom(SignUpArgs.class)) {
                    throw new UnsupportedOperationException(StringBuilders.classMessage(SignUpArgs.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
                }
                bundle.putSerializable("signUpArgs", (Serializable) Serializable.class.cast(signUpArgs));
            }
        }
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_sing_up;
    }

    public SignUpArgs getSignUpArgs() {
        return (SignUpArgs) this.arguments.get("signUpArgs");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SignUpAction signUpAction = (SignUpAction) obj;
        if (this.arguments.containsKey("signUpArgs") != signUpAction.arguments.containsKey("signUpArgs")) {
            return false;
        }
        return getSignUpArgs() == null ? signUpAction.getSignUpArgs() == null : getSignUpArgs().equals(signUpAction.getSignUpArgs());
    }

    @Override
    public int hashCode() {
        // The hash is (argsHash + 31) * 31 + action id; with an args hash of 0 and an id of 10
        // that gives 31 * 31 + 10 = 971.
        return ((getSignUpArgs() != null ? getSignUpArgs().hashCode() : 0) + 31) * 31 + R.id.action_sing_up;
    }

    @Override
    public String toString() {
        StringBuilder builder = StringBuilders.builderOf("ActionSingUp(actionId=").append(R.id.action_sing_up).append("){signUpArgs=");
        builder.append(getSignUpArgs());
        builder.append("}");
        return builder.toString();
    }
}
