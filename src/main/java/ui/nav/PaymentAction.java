/*
 * Navigation request for the payment destination. It stores one PaymentArgs value under
 * "paymentArgs" and turns it into a Bundle when navigation asks for arguments. Equality and
 * hashing cover the args value, and the hash also mixes in the fixed action id.
 */
package ui.nav;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;
import ru.solsatro.R;
import ru.solsatro.ui.entities.args.PaymentArgs;
import text.StringBuilders;

public final class PaymentAction implements NavDirections {
	public final HashMap arguments = new HashMap();

	@SuppressWarnings("unchecked")
	public PaymentAction(PaymentArgs paymentArgs) {
		// Null is refused here, so an action built through this constructor holds a non-null
		// entry.
		if (paymentArgs == null) {
			throw new IllegalArgumentException("Argument \"paymentArgs\" is marked as non-null but was passed a null value.");
		} else {
			this.arguments.put("paymentArgs", paymentArgs);
		}
	}

	@SuppressWarnings("unchecked")
	public PaymentArgs getPaymentArgs() {
		return (PaymentArgs) this.arguments.get("paymentArgs");
	}

	@Override
	public Bundle getArguments() {
		Bundle __outBundle = new Bundle();
		if (this.arguments.containsKey("paymentArgs")) {
			PaymentArgs paymentArgs = (PaymentArgs) this.arguments.get("paymentArgs");
			// The storage form is chosen from the declared PaymentArgs class, not from the runtime
			// value. Parcelable is tried first, then Serializable; otherwise
			// UnsupportedOperationException is thrown. A null value takes the Parcelable branch.
			if (Parcelable.class.isAssignableFrom(PaymentArgs.class) || paymentArgs == null) {
				__outBundle.putParcelable("paymentArgs", (Parcelable)Parcelable.class.cast(paymentArgs));
			} else if (Serializable.class.isAssignableFrom(PaymentArgs.class)) {
				__outBundle.putSerializable("paymentArgs", (Serializable)Serializable.class.cast(paymentArgs));
			} else {
				throw new UnsupportedOperationException(StringBuilders.joinClassName(PaymentArgs.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
			}
		}

		return __outBundle;
	}

	@Override
	public final int getActionId() {
		return R.id.action_payment;
	}

	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		} else {
			if (object != null && PaymentAction.class == object.getClass()) {
				PaymentAction that = (PaymentAction)object;
				// Two actions differ if only one of them holds the key; otherwise their args are
				// compared, and two nulls count as equal.
				if (this.arguments.containsKey("paymentArgs") != that.arguments.containsKey("paymentArgs")) {
					return false;
				} else {
					return !(this.getPaymentArgs() != null ? !this.getPaymentArgs().equals(that.getPaymentArgs()) : that.getPaymentArgs() != null);
				}
			} else {
				return false;
			}
		}
	}

	@Override
	public int hashCode() {
		int result = 1;
		// Worked case: with null args the result is 31 * (31 * 1 + 0) + id, that is 961 plus the
		// action id.
		result = 31 * result + (this.getPaymentArgs() != null ? this.getPaymentArgs().hashCode() : 0);
		result = 31 * result + this.getActionId();
		return result;
	}

	@Override
	public String toString() {
		return StringBuilders.builderOf("ActionPayment(actionId=").append(R.id.action_payment).append("){paymentArgs=")
				.append(this.getPaymentArgs())
				.append("}")
				.toString();
	}
}
