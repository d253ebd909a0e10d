/*
 * Holds one non-null ValviLioArgs in the arguments map and turns it into a Bundle when navigating.
 * Equality, hash code and text form are all based on that single value.
 */
package app.ui.balance;

import android.os.Bundle;
import android.os.Parcelable;


import java.io.Serializable;
import java.util.HashMap;

import text.StringBuilders;
import ru.solsatro.R;
import ru.solsatro.ui.entities.args.ValviLioArgs;

import androidx.navigation.NavDirections;

/**
 * Navigation action to the linked bank cards destination. The argument key is "valviLio",
 * not the type name.
 */
public final class BalanceToValviLioDest implements NavDirections {
    /**
     * Raw map keyed by argument name. Only the constructor adds to it, always under "valviLio".
     */
    public final HashMap arguments = new HashMap();

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("valviLio")) {
            ValviLioArgs valviLioArgs = (ValviLioArgs) this.arguments.get("valviLio");
            // The declared class decides the branch, so the check gives the same answer for every
            // instance.
            if (Parcelable.class.isAssignableFrom(ValviLioArgs.class) || valviLioArgs == null) {
                bundle.putParcelable("valviLio", (Parcelable) Parcelable.class.cast(valviLioArgs));
            } else if (Serializable.class.isAssignableFrom(ValviLioArgs.class)) {
                bundle.putSerializable("valviLio", (Serializable) Serializable.class.cast(valviLioArgs));
            } else {
                // Thrown only when ValviLioArgs is neither Parcelable nor Serializable.
                throw new UnsupportedOperationException(StringBuilders.withClassName(ValviLioArgs.class, new StringBuilder(),
                        " must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.balance_to_linked_bank_cards_dest;
    }

    public final ValviLioArgs getValviLio() {
        return (ValviLioArgs) this.arguments.get("valviLio");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && BalanceToValviLioDest.class == obj.getClass()) {
            BalanceToValviLioDest balanceToValviLioDest = (BalanceToValviLioDest) obj;
            // An instance holding the key and one without it are never equal, even if both getters
            // return null.
            if (this.arguments.containsKey("valviLio") != balanceToValviLioDest.arguments.containsKey("valviLio")) {
                return false;
            }
            // Two null values compare equal; otherwise the comparison uses ValviLioArgs.equals.
            if (getValviLio() != null) {
                if (!getValviLio().equals(balanceToValviLioDest.getValviLio())) {
                    return false;
                }
            } else if (balanceToValviLioDest.getValviLio() != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode;
        // For argument hash h, the result is (h + 31) * 31 plus the constant. With h = 0 that is
        // 961 + 2131361897 = 2131362858.
        if (getValviLio() != null) {
            hashCode = getValviLio().hashCode();
        } else {
            hashCode = 0;
        }
        // the last term is the action id
        return ((hashCode + 31) * 31) + 2131361897;
    }

    @Override
    public final String toString() {
        return StringBuilders.builderOf("BalanceToValviLioDest(actionId=").append(R.id.balance_to_linked_bank_cards_dest).append("){valviLio=").append(getValviLio()).append("}").toString();
    }

    /**
     * Rejects null, so the "valviLio" key is always present in instances built here.
     */
    public BalanceToValviLioDest(ValviLioArgs valviLioArgs) {
        if (valviLioArgs == null) {
            throw new IllegalArgumentException("Argument \"valviLio\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("valviLio", valviLioArgs);
    }
}
