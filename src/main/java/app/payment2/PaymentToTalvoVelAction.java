/*
 * Navigation direction from the payment screen to the successful-replenishment destination with
 * one non-null TalvoVelArgs value. The value lives in the arguments map, is copied into a new
 * Bundle by getArguments, and drives equals, hashCode and toString together with the fixed
 * destination id.
 */
package app.payment2;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

import ru.solsatro.R;
import ru.solsatro.ui.entities.args.TalvoVelArgs;

import text.StringBuilders;

import androidx.navigation.NavDirections;

/**
 * Carries TalvoVelArgs under the bundle key replenishmentArgs for the
 * successful-replenishment navigation.
 */
public final class PaymentToTalvoVelAction implements NavDirections {
    public final HashMap arguments = new HashMap();

    public PaymentToTalvoVelAction(TalvoVelArgs talvoVelArgs) {
        // The null error names replenishmentArgs, matching the storage key rather than the
        // parameter name.
        if (talvoVelArgs == null) {
            throw new IllegalArgumentException("Argument \"replenishmentArgs\" is marked as non-null but was passed a null value.");
        }
        // The key is replenishmentArgs even though the type is TalvoVelArgs, so the
        // receiving side must read that exact key.
        this.arguments.put("replenishmentArgs", talvoVelArgs);
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("replenishmentArgs")) {
            TalvoVelArgs talvoVelArgs = (TalvoVelArgs) this.arguments.get("replenishmentArgs");
            // TalvoVelArgs goes in with putParcelable when its class implements Parcelable;
            // otherwise it must be Serializable, or the call throws UnsupportedOperationException
            // naming the class.
            if (Parcelable.class.isAssignableFrom(TalvoVelArgs.class) || talvoVelArgs == null) {
                bundle.putParcelable("replenishmentArgs", (Parcelable) Parcelable.class.cast(talvoVelArgs));
            } else {
                if (!Serializable.class.isAssignableFrom(TalvoVelArgs.class)) {
                    throw new UnsupportedOperationException(StringBuilders.classMessage(TalvoVelArgs.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
                }
                bundle.putSerializable("replenishmentArgs", (Serializable) Serializable.class.cast(talvoVelArgs));
            }
        }
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.payment_to_successful_replenishment_dest;
    }

    /**
     * Named getReplenishmentArgs yet returns TalvoVelArgs, read from the same replenishmentArgs
     * key the constructor writes.
     */
    public TalvoVelArgs getReplenishmentArgs() {
        return (TalvoVelArgs) this.arguments.get("replenishmentArgs");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PaymentToTalvoVelAction paymentToTalvoVelAction = (PaymentToTalvoVelAction) obj;
        if (this.arguments.containsKey("replenishmentArgs") != paymentToTalvoVelAction.arguments.containsKey("replenishmentArgs")) {
            // Presence of the key is compared first; then the values are compared null-safely, so
            // two actions holding equal args are equal.
            return false;
        }
        return getReplenishmentArgs() == null ? paymentToTalvoVelAction.getReplenishmentArgs() == null : getReplenishmentArgs().equals(paymentToTalvoVelAction.getReplenishmentArgs());
    }

    @Override
    public int hashCode() {
        // Mixes in the destination id, so for an args hash of 2 and an id of 50 the result is (2 +
        // 31) * 31 + 50 = 1073.
        return ((getReplenishmentArgs() != null ? getReplenishmentArgs().hashCode() : 0) + 31) * 31 + R.id.payment_to_successful_replenishment_dest;
    }

    @Override
    public String toString() {
        // The printed label is PaymentToTalvoVelDest, not the class name.
        StringBuilder builder = StringBuilders.builderOf("PaymentToTalvoVelDest(actionId=").append(R.id.payment_to_successful_replenishment_dest).append("){replenishmentArgs=");
        builder.append(getReplenishmentArgs());
        builder.append("}");
        return builder.toString();
    }
}
