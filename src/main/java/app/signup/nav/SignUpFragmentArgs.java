/*
 * Reads the navigation argument for the sign-up screen out of a Bundle and holds it in a map.
 * fromBundle validates the "signUpArgs" entry and stores it under the same key. equals, hashCode
 * and toString all compare or print that one value through getSignUpArgs.
 */
package app.signup.nav;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.HashMap;

import ru.solsatro.ui.entities.args.SignUpArgs;

import androidx.navigation.NavArgs;

public final class SignUpFragmentArgs implements NavArgs {
    @SuppressWarnings("WeakerAccess")
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public static SignUpFragmentArgs fromBundle(@NonNull Bundle bundle) {
        SignUpFragmentArgs __result = new SignUpFragmentArgs();
        // The Bundle needs the app's class loader to unmarshal the SignUpArgs class when the entry
        // is read.
        bundle.setClassLoader(SignUpFragmentArgs.class.getClassLoader());
        // The argument is required: a missing key, a null value or an unsupported type each throw,
        // so an instance returned from here always holds a non-null SignUpArgs.
        if (bundle.containsKey("signUpArgs")) {
            if (!Parcelable.class.isAssignableFrom(SignUpArgs.class) && !Serializable.class.isAssignableFrom(SignUpArgs.class)) {
                throw new UnsupportedOperationException(SignUpArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A value of another type under this key throws ClassCastException from this cast.
            SignUpArgs signUpArgs = (SignUpArgs) bundle.get("signUpArgs");
            if (signUpArgs == null) {
                throw new IllegalArgumentException("Argument \"signUpArgs\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("signUpArgs", signUpArgs);
        } else {
            throw new IllegalArgumentException("Required argument \"signUpArgs\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SignUpFragmentArgs that = (SignUpFragmentArgs) object;
        if (arguments.containsKey("signUpArgs") != that.arguments.containsKey("signUpArgs")) {
            return false;
        }
        if (getSignUpArgs() != null ? !getSignUpArgs().equals(that.getSignUpArgs()) : that.getSignUpArgs() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int __result = 1;
        // Example: a null argument gives 31 * 1 + 0 = 31; otherwise the result is 31 plus the
        // argument's hash, wrapping on overflow.
        __result = 31 * __result + (getSignUpArgs() != null ? getSignUpArgs().hashCode() : 0);
        return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
        StringBuilder sb = new StringBuilder("SignUpFragmentArgs{");
        sb.append("signUpArgs").append("=").append(getSignUpArgs()).append("}");
        return sb.toString();
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public SignUpArgs getSignUpArgs() {
        return (SignUpArgs) arguments.get("signUpArgs");
    }
}
