/*
 * Action carrying the current code string, a description, fingerprint and backspace visibility
 * flags, and the saved pin, compared on all five fields. Unlike the boxed flags in
 * UpdateBiometryUI, the flags here are primitives, so they cannot be null, are compared with !=
 * and hash as 1 or 0.
 */
package app.biometry;

import app.ui.util.AppUtils;

public final class UpdatePinNumber implements BiometryAction {
    public final String codeString;
    public final String description;
    public final boolean isFingerPrintVisibility;
    public final boolean isBackspaceVisibility;
    public final String savedPin;

    public int hashCode() {
        // Fields are hashed in declaration order. All three String fields are dereferenced
        // directly, so each must be non-null for hashCode to return.
        int result = this.codeString.hashCode();
        result = 31 * result + this.description.hashCode();
        result = 31 * result + (this.isFingerPrintVisibility ? 1 : 0);
        result = 31 * result + (this.isBackspaceVisibility ? 1 : 0);
        result = 31 * result + this.savedPin.hashCode();
        return result;
    }

    public String toString() {
        return "UpdatePinNumber(codeString=" + this.codeString + ", description=" + this.description + ", isFingerPrintVisibility=" + this.isFingerPrintVisibility + ", isBackspaceVisibility=" + this.isBackspaceVisibility + ", savedPin=" + this.savedPin + ')';
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof UpdatePinNumber)) {
            return false;
        } else {
            UpdatePinNumber that = (UpdatePinNumber) other;
            // Strings are compared through AppUtils.areEqual and the flags directly; savedPin is
            // checked last, and its result is returned as the answer.
            if (!AppUtils.areEqual(this.codeString, that.codeString)) {
                return false;
            } else if (!AppUtils.areEqual(this.description, that.description)) {
                return false;
            } else if (this.isFingerPrintVisibility != that.isFingerPrintVisibility) {
                return false;
            } else if (this.isBackspaceVisibility != that.isBackspaceVisibility) {
                return false;
            } else {
                return AppUtils.areEqual(this.savedPin, that.savedPin);
            }
        }
    }

    /**
     * All five values are taken exactly as given; nothing is validated or defaulted.
     */
    public UpdatePinNumber(String codeString, String description, boolean isFingerPrintVisibility, boolean isBackspaceVisibility, String savedPin) {
        this.codeString = codeString;
        this.description = description;
        this.isFingerPrintVisibility = isFingerPrintVisibility;
        this.isBackspaceVisibility = isBackspaceVisibility;
        this.savedPin = savedPin;
    }
}
