/*
 * Rebuilds the confirm-code screen's navigation arguments from a Bundle and keeps the single
 * required ConfirmCodeArgs value in a map under the key confirmCodeArgs. fromBundle fills the map,
 * and equals, hashCode and toString all read the value back through getConfirmCodeArgs.
 */
package app.confirmcode2;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

import ru.solsatro.ui.entities.args.ConfirmCodeArgs;

import androidx.navigation.NavArgs;

import text.StringBuilders;

public final class ConfirmCodeFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public ConfirmCodeFragmentArgs() {
    }

    public static ConfirmCodeFragmentArgs fromBundle(Bundle bundle) {
        ConfirmCodeFragmentArgs confirmCodeFragmentArgs = new ConfirmCodeFragmentArgs();
        // Sets the class loader first so the bundle can unmarshal the app's own ConfirmCodeArgs
        // class when it is read below.
        bundle.setClassLoader(ConfirmCodeFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("confirmCodeArgs")) {
            throw new IllegalArgumentException("Required argument \"confirmCodeArgs\" is missing and does not have an android:defaultValue");
        }
        // The check is on the declared class, not the stored value, so it fails the same way for
        // every bundle if ConfirmCodeArgs is neither Parcelable nor Serializable.
        if (!Parcelable.class.isAssignableFrom(ConfirmCodeArgs.class) && !Serializable.class.isAssignableFrom(ConfirmCodeArgs.class)) {
            throw new UnsupportedOperationException(StringBuilders.classMessage(ConfirmCodeArgs.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        ConfirmCodeArgs confirmCodeArgs = (ConfirmCodeArgs) bundle.get("confirmCodeArgs");
        if (confirmCodeArgs == null) {
            throw new IllegalArgumentException("Argument \"confirmCodeArgs\" is marked as non-null but was passed a null value.");
        }
        confirmCodeFragmentArgs.arguments.put("confirmCodeArgs", confirmCodeArgs);
        return confirmCodeFragmentArgs;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ConfirmCodeFragmentArgs confirmCodeFragmentArgs = (ConfirmCodeFragmentArgs) obj;
        if (this.arguments.containsKey("confirmCodeArgs") != confirmCodeFragmentArgs.arguments.containsKey("confirmCodeArgs")) {
            return false;
        }
        return getConfirmCodeArgs() == null ? confirmCodeFragmentArgs.getConfirmCodeArgs() == null : getConfirmCodeArgs().equals(confirmCodeFragmentArgs.getConfirmCodeArgs());
    }

    public ConfirmCodeArgs getConfirmCodeArgs() {
        return (ConfirmCodeArgs) this.arguments.get("confirmCodeArgs");
    }

    @Override
    public int hashCode() {
        // With no args stored the hash is 31; otherwise it is 31 plus the args' own hash, e.g. 31
        // + 5 = 36 for a hash of 5.
        return 31 + (getConfirmCodeArgs() != null ? getConfirmCodeArgs().hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = StringBuilders.builderOf("ConfirmCodeFragmentArgs{confirmCodeArgs=");
        builder.append(getConfirmCodeArgs());
        builder.append("}");
        return builder.toString();
    }
}
