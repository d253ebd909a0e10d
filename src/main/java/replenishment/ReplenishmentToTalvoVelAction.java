/*
 * Navigation direction along replenishment_to_successful_replenishment_action, carrying a
 * TalvoVelArgs under the key replenishmentArgs. The constructor stores the argument, and
 * getArguments packs it into a Bundle as either Parcelable or Serializable. Equality, hashing and
 * toString read it back through getReplenishmentArgs, and hashing also folds in the action id.
 */
package replenishment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import ru.solsatro.R;
import ru.solsatro.ui.entities.args.TalvoVelArgs;

public final class ReplenishmentToTalvoVelAction implements NavDirections {
   public final HashMap arguments;

   public ReplenishmentToTalvoVelAction(TalvoVelArgs replenishmentArgs) {
      this.arguments = new HashMap();
      // Stored even when null, so the key is always present and getArguments always writes an
      // entry for it.
      this.arguments.put("replenishmentArgs", replenishmentArgs);
   }

   @Override
   public final int getActionId() {
      return R.id.replenishment_to_successful_replenishment_action;
   }

   @Override
   public final Bundle getArguments() {
      Bundle bundle = new Bundle();
      if (this.arguments.containsKey("replenishmentArgs")) {
         TalvoVelArgs replenishmentArgs = (TalvoVelArgs)this.arguments.get("replenishmentArgs");
         // A null value also takes this branch, where the cast returns null and the bundle
         // receives a null entry.
         if (Parcelable.class.isAssignableFrom(TalvoVelArgs.class) || replenishmentArgs == null) {
            bundle.putParcelable("replenishmentArgs", (Parcelable)Parcelable.class.cast(replenishmentArgs));
         } else if (Serializable.class.isAssignableFrom(TalvoVelArgs.class)) {
            bundle.putSerializable("replenishmentArgs", (Serializable)Serializable.class.cast(replenishmentArgs));
         } else {
            throw new UnsupportedOperationException(TalvoVelArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
         }
      }

      return bundle;
   }

   public final TalvoVelArgs getReplenishmentArgs() {
      return (TalvoVelArgs)this.arguments.get("replenishmentArgs");
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && this.getClass() == other.getClass()) {
         ReplenishmentToTalvoVelAction otherAction = (ReplenishmentToTalvoVelAction)other;
         if (this.arguments.containsKey("replenishmentArgs") != otherAction.arguments.containsKey("replenishmentArgs")) {
            return false;
         } else {
            // Equal only when both values are null, or when equals holds between them.
            return this.getReplenishmentArgs() != null ? this.getReplenishmentArgs().equals(otherAction.getReplenishmentArgs()) : otherAction.getReplenishmentArgs() == null;
         }
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      int seed = 1;
      int result = seed * 31;
      result += this.getReplenishmentArgs() != null ? this.getReplenishmentArgs().hashCode() : 0;
      // For args hash 100 and action id A, this gives (31 + 100)*31 + A = 4061 + A; null args give
      // 961 + A.
      result = result * 31 + this.getActionId();
      return result;
   }

   @Override
   public final String toString() {
      return "ReplenishmentToTalvoVelAction(actionId=" + this.getActionId() + "){replenishmentArgs=" + this.getReplenishmentArgs() + "}";
   }
}
