/*
 * Navigation action with id R.id.linked_bank_cards_dest_to_payment_dest that carries one non-null
 * PaymentArgs. The constructor stores the argument in a map. getArguments writes it into a Bundle
 * as Parcelable or Serializable, depending on how PaymentArgs is declared. equals, hashCode and
 * toString read it back through getPaymentArgs.
 */
package app.valvilio;

import android.os.Bundle;
import android.os.Parcelable;


import java.io.Serializable;
import java.util.HashMap;

import ru.solsatro.R;
import ru.solsatro.ui.entities.args.PaymentArgs;

import androidx.navigation.NavDirections;
import text.StringBuilders;

public final class ValviLioToPaymentAction implements NavDirections {
    public final HashMap arguments;

    public ValviLioToPaymentAction(PaymentArgs paymentArgs) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        // The null check means every constructed action holds a non-null paymentArgs entry.
        if (paymentArgs == null) {
            throw new IllegalArgumentException("Argument \"paymentArgs\" is marked as non-null but was passed a null value.");
        }
        hashMap.put("paymentArgs", paymentArgs);
    }

    @Override
    public int getActionId() {
        return R.id.linked_bank_cards_dest_to_payment_dest;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("paymentArgs")) {
            PaymentArgs paymentArgs = (PaymentArgs) this.arguments.get("paymentArgs");
            // Parcelable is chosen whenever the declared type implements it. A null value also
            // takes this branch, since the cast of null succeeds.
            if (Parcelable.class.isAssignableFrom(PaymentArgs.class) || paymentArgs == null) {
                bundle.putParcelable("paymentArgs", (Parcelable) Parcelable.class.cast(paymentArgs));
            } else if (!Serializable.class.isAssignableFrom(PaymentArgs.class)) {
                throw new UnsupportedOperationException(StringBuilders.joinClassName(PaymentArgs.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            } else {
                bundle.putSerializable("paymentArgs", (Serializable) Serializable.class.cast(paymentArgs));
            }
        }
        return bundle;
    }

    public PaymentArgs getPaymentArgs() {
        return (PaymentArgs) this.arguments.get("paymentArgs");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ValviLioToPaymentAction.class != obj.getClass()) {
            return false;
        }
        ValviLioToPaymentAction valviLioToPaymentAction = (ValviLioToPaymentAction) obj;
        // A missing key never equals a present one. After that check, the values are compared with
        // a null-safe equals.
        if (this.arguments.containsKey("paymentArgs") != valviLioToPaymentAction.arguments.containsKey("paymentArgs")) {
            return false;
        }
        return getPaymentArgs() == null ? valviLioToPaymentAction.getPaymentArgs() == null : getPaymentArgs().equals(valviLioToPaymentAction.getPaymentArgs());
    }

    public int hashCode() {
        // The argument's hash plus 31 is multiplied by 31, and the fixed int is added. For
        // example, a null argument gives 961 + 2131362184 = 2131363145.
        return ((getPaymentArgs() != null ? getPaymentArgs().hashCode() : 0) + 31) * 31 + 2131362184;
    }

    public String toString() {
        // Prints the action id and then the argument, for example
        // ValviLioDestToPaymentDest(actionId=…){paymentArgs=…}.
        return StringBuilders.builderOf("ValviLioDestToPaymentDest(actionId=").append(R.id.linked_bank_cards_dest_to_payment_dest).append("){paymentArgs=").append(getPaymentArgs()).append("}").toString();
    }
}
