/*
 * Holds the valviLio argument in a map keyed by name. fromBundle throws when the key is absent,
 * when the value is null, or when ValviLioArgs is neither Parcelable nor Serializable. equals,
 * hashCode and toString all read the value through getValviLioArgs.
 */
package app.valvilio;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

import ru.solsatro.ui.entities.args.ValviLioArgs;

import androidx.navigation.NavArgs;
import text.StringBuilders;

/**
 * Reads the required valviLio argument from a navigation bundle.
 */
public final class ValviLioFragmentArgs implements NavArgs {
    /**
     * Only fromBundle writes to this map, and only under "valviLio", so a new empty instance
     * reports null.
     */
    public final HashMap arguments = new HashMap();

    public ValviLioFragmentArgs() {
    }

    public static ValviLioFragmentArgs fromBundle(Bundle bundle) {
        ValviLioFragmentArgs valviLioFragmentArgs = new ValviLioFragmentArgs();
        // Lets the bundle find the app's ValviLioArgs class when the stored value is unparcelled
        // by get.
        bundle.setClassLoader(ValviLioFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("valviLio")) {
            throw new IllegalArgumentException("Required argument \"valviLio\" is missing and does not have an android:defaultValue");
        }
        // A type-level check: if ValviLioArgs implements neither interface, every call ends in
        // UnsupportedOperationException, whatever the bundle holds.
        if (Parcelable.class.isAssignableFrom(ValviLioArgs.class) || Serializable.class.isAssignableFrom(ValviLioArgs.class)) {
            ValviLioArgs valviLioArgs = (ValviLioArgs) bundle.get("valviLio");
            if (valviLioArgs == null) {
                throw new IllegalArgumentException("Argument \"valviLio\" is marked as non-null but was passed a null value.");
            }
            valviLioFragmentArgs.arguments.put("valviLio", valviLioArgs);
            return valviLioFragmentArgs;
        }
        throw new UnsupportedOperationException(StringBuilders.joinClassName(ValviLioArgs.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
    }

    public ValviLioArgs getValviLioArgs() {
        return (ValviLioArgs) this.arguments.get("valviLio");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ValviLioFragmentArgs.class != obj.getClass()) {
            return false;
        }
        ValviLioFragmentArgs valviLioFragmentArgs = (ValviLioFragmentArgs) obj;
        // A missing key never equals a present one. After that check, the values are compared with
        // a null-safe equals.
        if (this.arguments.containsKey("valviLio") != valviLioFragmentArgs.arguments.containsKey("valviLio")) {
            return false;
        }
        return getValviLioArgs() == null ? valviLioFragmentArgs.getValviLioArgs() == null : getValviLioArgs().equals(valviLioFragmentArgs.getValviLioArgs());
    }

    public int hashCode() {
        // For example, an instance with no argument hashes to 31; otherwise the result is 31 plus
        // the argument's hash.
        return 31 + (getValviLioArgs() != null ? getValviLioArgs().hashCode() : 0);
    }

    public String toString() {
        StringBuilder builder = StringBuilders.builderOf("ValviLioFragmentArgs{valviLio=");
        builder.append(getValviLioArgs());
        builder.append("}");
        // Gives ValviLioFragmentArgs{valviLio=…}, using the argument's own toString.
        return builder.toString();
    }
}
