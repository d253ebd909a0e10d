package app.biometry;

import app.ui.util.AppUtils;

/**
 * Action carrying a biometry status flag, a description and a fingerprint visibility flag,
 * compared on all three. Booleans are compared with != and hashed as 1 or 0, and the description
 * goes through AppUtils.areEqual.
 */
public final class SetBiometryAvailable implements BiometryAction {
    public final boolean biometryStatus;
    public final String description;
    public final boolean isFingerPrintVisibility;

    public int hashCode() {
        // Example: status true and fingerprint false give 1, then 31 + description.hashCode(),
        // then 31 times that sum plus 0.
        int result = this.biometryStatus ? 1 : 0;
        result = 31 * result + this.description.hashCode();
        result = 31 * result + (this.isFingerPrintVisibility ? 1 : 0);
        return result;
    }

    public String toString() {
        return "SetBiometryAvailable(biometryStatus=" + this.biometryStatus + ", description=" + this.description + ", isFingerPrintVisibility=" + this.isFingerPrintVisibility + ')';
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SetBiometryAvailable)) {
            return false;
        } else {
            SetBiometryAvailable that = (SetBiometryAvailable) other;
            if (this.biometryStatus != that.biometryStatus) {
                return false;
            } else if (!AppUtils.areEqual(this.description, that.description)) {
                return false;
            } else {
                return this.isFingerPrintVisibility == that.isFingerPrintVisibility;
            }
        }
    }

    /**
     * Arguments are stored unchecked, but hashCode calls description.hashCode() without a guard,
     * so it needs description to be non-null.
     */
    public SetBiometryAvailable(boolean biometryStatus, String description, boolean isFingerPrintVisibility) {
        this.biometryStatus = biometryStatus;
        this.description = description;
        this.isFingerPrintVisibility = isFingerPrintVisibility;
    }
}
