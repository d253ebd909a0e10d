/*
 * Holds the user profile screen's UI state, a loading flag and an error text, as an immutable
 * value with value-based equals, hashCode and toString. copy builds a new state that keeps the
 * error and replaces the flag.
 */
package app.userprofile;

import java.util.Objects;

import app.ui.util.AppUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UserProfileUI {
    public final boolean isLoading;
    public final String errorEmailString;

    public UserProfileUI(boolean isLoading, String errorEmailString) {
        this.isLoading = isLoading;
        this.errorEmailString = errorEmailString;
    }

    public UserProfileUI() {
        // Goes through the four-argument constructor, so the default state is not loading with an
        // empty error string.
        this(false, null, 3, null);
    }

    public static UserProfileUI copy(UserProfileUI state, boolean isLoading) {
        String errorEmailString = state.errorEmailString;
        Objects.requireNonNull(state);
        // The error string is checked for null before the new state is built.
        AppUtils.checkParameterNotNull(errorEmailString, "errorEmailString");
        return new UserProfileUI(isLoading, errorEmailString);
    }

    // Always applies the defaults; the given values are ignored.
    public UserProfileUI(boolean isLoading, String errorEmailString, int mask, DefaultConstructorMarker marker) {
        this.isLoading = false;
        this.errorEmailString = "";
    }

    @Override
    public final int hashCode() {
        int result = isLoading ? 1 : 0;
        // For isLoading true and an empty error this gives 1 * 31 + 0 = 31. hashCode needs a
        // non-null error string.
        return result * 31 + this.errorEmailString.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UserProfileUI)) return false;
        UserProfileUI otherItem = (UserProfileUI) other;

        if (isLoading != otherItem.isLoading) return false;

        if (!AppUtils.areEqual(errorEmailString, otherItem.errorEmailString)) return false;

        return true;
    }

    @Override
    public final String toString() {
        StringBuilder string = new StringBuilder();
        string.append("UserProfileUI(isLoading=").append(isLoading).append(", errorEmailString=");
        string.append(errorEmailString).append(')');
        return string.toString();
    }
}
