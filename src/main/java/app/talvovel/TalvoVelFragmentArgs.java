/*
 * Rebuilds the required replenishmentArgs navigation argument from a Bundle and gives
 * TalvoVelFragment access to it. fromBundle checks that the key exists and that its value is not
 * null, then stores the value in the arguments map. getReplenishmentArgs, equals, hashCode and
 * toString all read that map.
 */
package app.talvovel;

import androidx.navigation.NavArgs;
import text.StringBuilders;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

import ru.solsatro.ui.entities.args.TalvoVelArgs;

public final class TalvoVelFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name. Only fromBundle puts anything in it, and only under
     * "replenishmentArgs", so an instance made with the no-arg constructor returns null.
     */
    public final HashMap arguments = new HashMap();

    public TalvoVelFragmentArgs() {
    }

    public static TalvoVelFragmentArgs fromBundle(Bundle bundle) {
        TalvoVelFragmentArgs talvoVelFragmentArgs = new TalvoVelFragmentArgs();
        // Setting the class loader lets the bundle unparcel the app's TalvoVelArgs class when get
        // is called below.
        bundle.setClassLoader(TalvoVelFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("replenishmentArgs")) {
            throw new IllegalArgumentException("Required argument \"replenishmentArgs\" is missing and does not have an android:defaultValue");
        }
        // This tests the declared type, not the stored value. If TalvoVelArgs implements neither
        // interface, the method throws UnsupportedOperationException even when the key is present.
        if (Parcelable.class.isAssignableFrom(TalvoVelArgs.class) || Serializable.class.isAssignableFrom(TalvoVelArgs.class)) {
            TalvoVelArgs talvoVelArgs = (TalvoVelArgs) bundle.get("replenishmentArgs");
            if (talvoVelArgs == null) {
                throw new IllegalArgumentException("Argument \"replenishmentArgs\" is marked as non-null but was passed a null value.");
            }
            talvoVelFragmentArgs.arguments.put("replenishmentArgs", talvoVelArgs);
            return talvoVelFragmentArgs;
        }
        throw new UnsupportedOperationException(StringBuilders.joinClassName(TalvoVelArgs.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
    }

    public TalvoVelArgs getReplenishmentArgs() {
        return (TalvoVelArgs) this.arguments.get("replenishmentArgs");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || TalvoVelFragmentArgs.class != obj.getClass()) {
            return false;
        }
        TalvoVelFragmentArgs talvoVelFragmentArgs = (TalvoVelFragmentArgs) obj;
        // An instance that holds the key never equals one that lacks it. Otherwise the two values
        // are compared with a null-safe equals.
        if (this.arguments.containsKey("replenishmentArgs") != talvoVelFragmentArgs.arguments.containsKey("replenishmentArgs")) {
            return false;
        }
        return getReplenishmentArgs() == null ? talvoVelFragmentArgs.getReplenishmentArgs() == null : getReplenishmentArgs().equals(talvoVelFragmentArgs.getReplenishmentArgs());
    }

    public int hashCode() {
        // With no argument the result is 31; otherwise it is 31 plus the argument's hash, which
        // keeps it consistent with equals.
        return 31 + (getReplenishmentArgs() != null ? getReplenishmentArgs().hashCode() : 0);
    }

    public String toString() {
        StringBuilder builder = StringBuilders.builderOf("TalvoVelFragmentArgs{replenishmentArgs=");
        builder.append(getReplenishmentArgs());
        // Produces text of the form TalvoVelFragmentArgs{replenishmentArgs=…}, with the argument's
        // own toString inside.
        builder.append("}");
        return builder.toString();
    }
}
