/*
 * Reads the payment screen's navigation arguments out of a Bundle, keeping the one required
 * PaymentArgs value in a map under paymentArgs; the other methods compare, hash and print that
 * stored value.
 */
package app.payment2;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

import ru.solsatro.ui.entities.args.PaymentArgs;

import androidx.navigation.NavArgs;

import text.StringBuilders;

public final class PaymentFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public PaymentFragmentArgs() {
    }

    public static PaymentFragmentArgs fromBundle(Bundle bundle) {
        PaymentFragmentArgs paymentFragmentArgs = new PaymentFragmentArgs();
        // The app class loader is set so the PaymentArgs class can be found when the bundle is
        // unpacked.
        bundle.setClassLoader(PaymentFragmentArgs.class.getClassLoader());
        // Three checks run in order before anything is stored: the key must be present,
        // PaymentArgs must be Parcelable or Serializable, and the value must be non-null; each
        // failure throws instead of returning a partial object.
        if (!bundle.containsKey("paymentArgs")) {
            throw new IllegalArgumentException("Required argument \"paymentArgs\" is missing and does not have an android:defaultValue");
        }
        if (!Parcelable.class.isAssignableFrom(PaymentArgs.class) && !Serializable.class.isAssignableFrom(PaymentArgs.class)) {
            throw new UnsupportedOperationException(StringBuilders.classMessage(PaymentArgs.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        PaymentArgs paymentArgs = (PaymentArgs) bundle.get("paymentArgs");
        if (paymentArgs == null) {
            throw new IllegalArgumentException("Argument \"paymentArgs\" is marked as non-null but was passed a null value.");
        }
        paymentFragmentArgs.arguments.put("paymentArgs", paymentArgs);
        return paymentFragmentArgs;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PaymentFragmentArgs paymentFragmentArgs = (PaymentFragmentArgs) obj;
        // Equal only if both sides agree on whether the key is present and the stored values are
        // equal, with two nulls counting as equal.
        if (this.arguments.containsKey("paymentArgs") != paymentFragmentArgs.arguments.containsKey("paymentArgs")) {
            return false;
        }
        return getPaymentArgs() == null ? paymentFragmentArgs.getPaymentArgs() == null : getPaymentArgs().equals(paymentFragmentArgs.getPaymentArgs());
    }

    public PaymentArgs getPaymentArgs() {
        return (PaymentArgs) this.arguments.get("paymentArgs");
    }

    @Override
    public int hashCode() {
        return 31 + (getPaymentArgs() != null ? getPaymentArgs().hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = StringBuilders.builderOf("PaymentFragmentArgs{paymentArgs=");
        builder.append(getPaymentArgs());
        builder.append("}");
        return builder.toString();
    }
}
