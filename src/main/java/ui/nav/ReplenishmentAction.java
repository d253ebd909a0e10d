/*
 * Navigation request for the replenishment destination. It holds one ReplenishmentArgs value under
 * the "replenishmentArgs" key and exports it as a Bundle on demand. equals and hashCode follow
 * that value, and hashCode adds the action id.
 */
package ui.nav;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;
import ru.solsatro.R;
import ru.solsatro.ui.entities.args.ReplenishmentArgs;
import text.StringBuilders;

public final class ReplenishmentAction implements NavDirections {
	public final HashMap arguments = new HashMap();

	@SuppressWarnings("unchecked")
	public ReplenishmentAction(ReplenishmentArgs replenishmentArgs) {
		// Rejecting null here keeps the key's value non-null for actions built through this
		// constructor.
		if (replenishmentArgs == null) {
			throw new IllegalArgumentException("Argument \"replenishmentArgs\" is marked as non-null but was passed a null value.");
		} else {
			this.arguments.put("replenishmentArgs", replenishmentArgs);
		}
	}

	@SuppressWarnings("unchecked")
	public ReplenishmentArgs getReplenishmentArgs() {
		return (ReplenishmentArgs) this.arguments.get("replenishmentArgs");
	}

	@Override
	public Bundle getArguments() {
		Bundle __outBundle = new Bundle();
		if (this.arguments.containsKey("replenishmentArgs")) {
			ReplenishmentArgs replenishmentArgs = (ReplenishmentArgs) this.arguments.get("replenishmentArgs");
			// The branch depends on whether the ReplenishmentArgs class itself implements
			// Parcelable or Serializable, and a null value is written as a null Parcelable. If
			// neither interface applies, the call fails with UnsupportedOperationException naming
			// the class.
			if (Parcelable.class.isAssignableFrom(ReplenishmentArgs.class) || replenishmentArgs == null) {
				__outBundle.putParcelable("replenishmentArgs", (Parcelable)Parcelable.class.cast(replenishmentArgs));
			} else if (Serializable.class.isAssignableFrom(ReplenishmentArgs.class)) {
				__outBundle.putSerializable("replenishmentArgs", (Serializable)Serializable.class.cast(replenishmentArgs));
			} else {
				throw new UnsupportedOperationException(StringBuilders.joinClassName(ReplenishmentArgs.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
			}
		}

		return __outBundle;
	}

	@Override
	public final int getActionId() {
		return R.id.action_replenishment;
	}

	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		} else {
			if (object != null && ReplenishmentAction.class == object.getClass()) {
				ReplenishmentAction that = (ReplenishmentAction)object;
				// Key presence must match before the values are compared; two null values count as
				// equal.
				if (this.arguments.containsKey("replenishmentArgs") != that.arguments.containsKey("replenishmentArgs")) {
					return false;
				} else {
					return !(this.getReplenishmentArgs() != null ? !this.getReplenishmentArgs().equals(that.getReplenishmentArgs()) : that.getReplenishmentArgs() != null);
				}
			} else {
				return false;
			}
		}
	}

	@Override
	public int hashCode() {
		int result = 1;
		result = 31 * result + (this.getReplenishmentArgs() != null ? this.getReplenishmentArgs().hashCode() : 0);
		// The action id is a constant, so it shifts every hash by the same amount. For args
		// hashing to 5, the result is 31 * (31 + 5) + id, that is 1116 plus the id.
		result = 31 * result + this.getActionId();
		return result;
	}

	@Override
	public String toString() {
		return StringBuilders.builderOf("ActionReplenishment(actionId=").append(R.id.action_replenishment).append("){replenishmentArgs=")
				.append(this.getReplenishmentArgs())
				.append("}")
				.toString();
	}
}
