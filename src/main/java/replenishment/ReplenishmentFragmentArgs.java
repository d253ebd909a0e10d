/*
 * Navigation arguments for the replenishment screen, holding one required, non-null
 * ReplenishmentArgs under the key replenishmentArgs. fromBundle validates the bundle and throws
 * instead of returning a partly filled object. Equality, hashing and toString all read the value
 * through getReplenishmentArgs.
 */
package replenishment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import ru.solsatro.ui.entities.args.ReplenishmentArgs;

public final class ReplenishmentFragmentArgs implements NavArgs {
   public final HashMap arguments = new HashMap();

   public static ReplenishmentFragmentArgs fromBundle(Bundle bundle) {
      ReplenishmentFragmentArgs result = new ReplenishmentFragmentArgs();
      // Sets the class loader so the bundle can unmarshal the app's ReplenishmentArgs class.
      bundle.setClassLoader(ReplenishmentFragmentArgs.class.getClassLoader());
      if (bundle.containsKey("replenishmentArgs")) {
         ReplenishmentArgs replenishmentArgs;
         // A type-level check, not an instance check: it fails only if the class is neither
         // Parcelable nor Serializable.
         if (!Parcelable.class.isAssignableFrom(ReplenishmentArgs.class) && !Serializable.class.isAssignableFrom(ReplenishmentArgs.class)) {
            throw new UnsupportedOperationException(ReplenishmentArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
         }

         replenishmentArgs = (ReplenishmentArgs)bundle.get("replenishmentArgs");
         // A key that is present but holds null is rejected, just like a missing key below.
         if (replenishmentArgs == null) {
            throw new IllegalArgumentException("Argument \"replenishmentArgs\" is marked as non-null but was passed a null value.");
         }

         result.arguments.put("replenishmentArgs", replenishmentArgs);
      } else {
         throw new IllegalArgumentException("Required argument \"replenishmentArgs\" is missing and does not have an android:defaultValue");
      }

      return result;
   }

   public final ReplenishmentArgs getReplenishmentArgs() {
      return (ReplenishmentArgs)this.arguments.get("replenishmentArgs");
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && this.getClass() == other.getClass()) {
         ReplenishmentFragmentArgs otherArgs = (ReplenishmentFragmentArgs)other;
         // An empty map and a map holding the key are unequal, even if the stored value is null.
         if (this.arguments.containsKey("replenishmentArgs") != otherArgs.arguments.containsKey("replenishmentArgs")) {
            return false;
         } else {
            return this.getReplenishmentArgs() != null ? this.getReplenishmentArgs().equals(otherArgs.getReplenishmentArgs()) : otherArgs.getReplenishmentArgs() == null;
         }
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      int seed = 1;
      // Starts at 31 and adds the args hash: an args hash of 100 gives 131, and null args give 31.
      int result = seed * 31;
      result += this.getReplenishmentArgs() != null ? this.getReplenishmentArgs().hashCode() : 0;
      return result;
   }

   @Override
   public final String toString() {
      return "ReplenishmentFragmentArgs{replenishmentArgs=" + this.getReplenishmentArgs() + "}";
   }
}
