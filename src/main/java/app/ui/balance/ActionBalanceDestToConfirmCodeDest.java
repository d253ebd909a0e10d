/*
 * Navigation directions for the action R.id.action_balance_dest_to_confirm_code_dest, carrying one
 * ConfirmCodeArgs under the key "confirmCodeArgs". The constructor rejects null and stores the
 * value in the arguments map. getArguments copies it into a Bundle, as a Parcelable or
 * Serializable depending on the declared type. Equality and hashing look only at that value, and
 * toString shows the action id with the value.
 */
package app.ui.balance;

import android.os.Bundle;
import android.os.Parcelable;


import java.io.Serializable;
import java.util.HashMap;

import text.StringBuilders;
import ru.solsatro.R;
import ru.solsatro.ui.entities.args.ConfirmCodeArgs;

import androidx.navigation.NavDirections;

public final class ActionBalanceDestToConfirmCodeDest implements NavDirections {
    /**
     * Raw map keyed by argument name. The constructor is the only place in this class that puts an
     * entry, always under "confirmCodeArgs".
     */
    public final HashMap arguments = new HashMap();

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("confirmCodeArgs")) {
            ConfirmCodeArgs confirmCodeArgs = (ConfirmCodeArgs) this.arguments.get("confirmCodeArgs");
            // The branch is chosen from the declared class ConfirmCodeArgs, not from the runtime
            // instance, so every value of this type takes the same path.
            if (Parcelable.class.isAssignableFrom(ConfirmCodeArgs.class) || confirmCodeArgs == null) {
                bundle.putParcelable("confirmCodeArgs", (Parcelable) Parcelable.class.cast(confirmCodeArgs));
            } else if (Serializable.class.isAssignableFrom(ConfirmCodeArgs.class)) {
                bundle.putSerializable("confirmCodeArgs", (Serializable) Serializable.class.cast(confirmCodeArgs));
            } else {
                // Reached only when ConfirmCodeArgs implements neither Parcelable nor
                // Serializable.
                throw new UnsupportedOperationException(StringBuilders.withClassName(ConfirmCodeArgs.class, new StringBuilder(),
                        " must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_balance_dest_to_confirm_code_dest;
    }

    public final ConfirmCodeArgs getConfirmCodeArgs() {
        return (ConfirmCodeArgs) this.arguments.get("confirmCodeArgs");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ActionBalanceDestToConfirmCodeDest.class == obj.getClass()) {
            ActionBalanceDestToConfirmCodeDest actionBalanceDestToConfirmCodeDest = (ActionBalanceDestToConfirmCodeDest) obj;
            // Key presence is compared first, so an instance holding the key never equals one
            // without it.
            if (this.arguments.containsKey("confirmCodeArgs") != actionBalanceDestToConfirmCodeDest.arguments.containsKey("confirmCodeArgs")) {
                return false;
            }
            // Null-safe comparison: two null values count as equal, and null against non-null does
            // not.
            if (getConfirmCodeArgs() != null) {
                if (!getConfirmCodeArgs().equals(actionBalanceDestToConfirmCodeDest.getConfirmCodeArgs())) {
                    return false;
                }
            } else if (actionBalanceDestToConfirmCodeDest.getConfirmCodeArgs() != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode;
        // With argument hash h, the result is (h + 31) * 31 plus the constant. For example, h = 0
        // gives 961 + 2131361844 = 2131362805, which still fits in an int.
        if (getConfirmCodeArgs() != null) {
            hashCode = getConfirmCodeArgs().hashCode();
        } else {
            hashCode = 0;
        }
        // the last term is the action id
        return ((hashCode + 31) * 31) + 2131361844;
    }

    @Override
    public final String toString() {
        return StringBuilders.builderOf("ActionBalanceDestToConfirmCodeDest(actionId=").append(R.id.action_balance_dest_to_confirm_code_dest).append("){confirmCodeArgs=").append(getConfirmCodeArgs()).append("}").toString();
    }

    /**
     * Null is rejected here, so every instance built through this constructor holds a non-null
     * value under the key.
     */
    public ActionBalanceDestToConfirmCodeDest(ConfirmCodeArgs confirmCodeArgs) {
        if (confirmCodeArgs == null) {
            throw new IllegalArgumentException("Argument \"confirmCodeArgs\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("confirmCodeArgs", confirmCodeArgs);
    }
}
