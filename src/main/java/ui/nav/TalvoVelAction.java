/*
 * Navigation request whose action id is action_successful. It holds one TalvoVelArgs value and
 * exports it as a Bundle when navigation reads its arguments. equals and hashCode follow the
 * stored args, and hashCode also mixes in the action id.
 */
package ui.nav;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;
import ru.solsatro.R;
import ru.solsatro.ui.entities.args.TalvoVelArgs;
import text.StringBuilders;

/**
 * Carries TalvoVelArgs under "replenishmentArgs", the same key string
 * ReplenishmentAction uses for its own args type.
 */
public final class TalvoVelAction implements NavDirections {
	public final HashMap arguments = new HashMap();

	@SuppressWarnings("unchecked")
	public TalvoVelAction(TalvoVelArgs replenishmentArgs) {
		// Null args are refused, so the key's value is non-null for actions built through this
		// constructor.
		if (replenishmentArgs == null) {
			throw new IllegalArgumentException("Argument \"replenishmentArgs\" is marked as non-null but was passed a null value.");
		} else {
			this.arguments.put("replenishmentArgs", replenishmentArgs);
		}
	}

	@SuppressWarnings("unchecked")
	public TalvoVelArgs getReplenishmentArgs() {
		// The cast expects the map entry to be the TalvoVelArgs the constructor stored.
		return (TalvoVelArgs) this.arguments.get("replenishmentArgs");
	}

	@Override
	public Bundle getArguments() {
		Bundle __outBundle = new Bundle();
		if (this.arguments.containsKey("replenishmentArgs")) {
			TalvoVelArgs replenishmentArgs = (TalvoVelArgs) this.arguments.get("replenishmentArgs");
			// Storage is decided by the TalvoVelArgs class: Parcelable wins over Serializable, and
			// a null value goes through putParcelable. A class with neither interface makes
			// getArguments throw.
			if (Parcelable.class.isAssignableFrom(TalvoVelArgs.class) || replenishmentArgs == null) {
				__outBundle.putParcelable("replenishmentArgs", (Parcelable)Parcelable.class.cast(replenishmentArgs));
			} else if (Serializable.class.isAssignableFrom(TalvoVelArgs.class)) {
				__outBundle.putSerializable("replenishmentArgs", (Serializable)Serializable.class.cast(replenishmentArgs));
			} else {
				throw new UnsupportedOperationException(StringBuilders.joinClassName(TalvoVelArgs.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
			}
		}

		return __outBundle;
	}

	@Override
	public final int getActionId() {
		return R.id.action_successful;
	}

	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		} else {
			// Comparing getClass rather than using instanceof means only exact TalvoVelAction
			// instances can be equal; key presence is checked before the args.
			if (object != null && TalvoVelAction.class == object.getClass()) {
				TalvoVelAction that = (TalvoVelAction)object;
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
		// With null args this gives 31 * 31 + id, that is 961 plus the action_successful id.
		result = 31 * result + (this.getReplenishmentArgs() != null ? this.getReplenishmentArgs().hashCode() : 0);
		result = 31 * result + this.getActionId();
		return result;
	}

	@Override
	public String toString() {
		// The text labels the action ActionSuccessful, which matches its action id rather than the
		// class name.
		return StringBuilders.builderOf("ActionSuccessful(actionId=").append(R.id.action_successful).append("){replenishmentArgs=")
				.append(this.getReplenishmentArgs())
				.append("}")
				.toString();
	}
}
