/*
 * Navigation direction from the payment screen to replenishment, holding one non-null
 * ReplenishmentArgs in a map under replenishmentArgs. getArguments turns that map into a new
 * Bundle on each call, while getActionId, equals, hashCode and toString use the fixed action id
 * and the stored value.
 */
package app.payment2;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

import ru.solsatro.R;
import ru.solsatro.ui.entities.args.ReplenishmentArgs;

import text.StringBuilders;

import androidx.navigation.NavDirections;

public final class PaymentToReplenishmentAction implements NavDirections {
    public final HashMap arguments = new HashMap();

    public PaymentToReplenishmentAction(ReplenishmentArgs replenishmentArgs) {
        // Rejected before storing, so every constructed action carries a value and getArguments
        // always has something to write.
        if (replenishmentArgs == null) {
            throw new IllegalArgumentException("Argument \"replenishmentArgs\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("replenishmentArgs", replenishmentArgs);
    }

    @Override
    public Bundle getArguments() {
        // A new Bundle per call, so callers can change the result without touching this action.
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("replenishmentArgs")) {
            ReplenishmentArgs replenishmentArgs = (ReplenishmentArgs) this.arguments.get("replenishmentArgs");
            // Parcelable wins when ReplenishmentArgs implements it, since the class test comes
            // first; the Serializable route is tried only otherwise, and a class with neither
            // throws UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(ReplenishmentArgs.class) || replenishmentArgs == null) {
                bundle.putParcelable("replenishmentArgs", (Parcelable) Parcelable.class.cast(replenishmentArgs));
            } else {
                if (!Serializable.class.isAssignableFrom(ReplenishmentArgs.class)) {
                    throw new UnsupportedOperationException(StringBuilders.classMessage(ReplenishmentArgs.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
                }
                bundle.putSerializable("replenishmentArgs", (Serializable) Serializable.class.cast(replenishmentArgs));
            }
        }
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.payment_to_replenishment_action;
    }

    public ReplenishmentArgs getReplenishmentArgs() {
        return (ReplenishmentArgs) this.arguments.get("replenishmentArgs");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PaymentToReplenishmentAction paymentToReplenishmentAction = (PaymentToReplenishmentAction) obj;
        if (this.arguments.containsKey("replenishmentArgs") != paymentToReplenishmentAction.arguments.containsKey("replenishmentArgs")) {
            return false;
        }
        return getReplenishmentArgs() == null ? paymentToReplenishmentAction.getReplenishmentArgs() == null : getReplenishmentArgs().equals(paymentToReplenishmentAction.getReplenishmentArgs());
    }

    @Override
    public int hashCode() {
        // With an args hash of 7 and an action id of 100 this gives (7 + 31) * 31 + 100 = 1278.
        return ((getReplenishmentArgs() != null ? getReplenishmentArgs().hashCode() : 0) + 31) * 31 + R.id.payment_to_replenishment_action;
    }

    @Override
    public String toString() {
        // Prints the action id and the args' own toString, e.g.
        // PaymentToReplenishmentAction(actionId=100){replenishmentArgs=...}.
        StringBuilder builder = StringBuilders.builderOf("PaymentToReplenishmentAction(actionId=").append(R.id.payment_to_replenishment_action).append("){replenishmentArgs=");
        builder.append(getReplenishmentArgs());
        builder.append("}");
        return builder.toString();
    }
}
