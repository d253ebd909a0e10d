/*
 * Action carrying four optional values for a UI update: a code string, fingerprint and backspace
 * visibility, and a description. Every field may be null, so hashCode maps null to 0 and equals
 * compares each pair through AppUtils.areEqual. Besides the full constructor, a mask constructor
 * swaps chosen arguments for defaults, and the no-argument constructor calls it with mask 15.
 */
package app.biometry;

import app.ui.util.AppUtils;

public final class UpdateBiometryUI implements BiometryAction {
    public final String codeString;
    /**
     * The visibility values are boxed Booleans, so null is a third state distinct from both true
     * and false.
     */
    public final Boolean isFingerPrintVisibility;
    public final Boolean isBackspaceVisibility;
    public final String description;

    public int hashCode() {
        int result = this.codeString == null ? 0 : this.codeString.hashCode();
        result = 31 * result + (this.isFingerPrintVisibility == null ? 0 : this.isFingerPrintVisibility.hashCode());
        result = 31 * result + (this.isBackspaceVisibility == null ? 0 : this.isBackspaceVisibility.hashCode());
        result = 31 * result + (this.description == null ? 0 : this.description.hashCode());
        return result;
    }

    public String toString() {
        return "UpdateBiometryUI(codeString=" + this.codeString + ", isFingerPrintVisibility=" + this.isFingerPrintVisibility + ", isBackspaceVisibility=" + this.isBackspaceVisibility + ", description=" + this.description + ')';
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof UpdateBiometryUI)) {
            return false;
        } else {
            UpdateBiometryUI that = (UpdateBiometryUI) other;
            if (!AppUtils.areEqual(this.codeString, that.codeString)) {
                return false;
            } else if (!AppUtils.areEqual(this.isFingerPrintVisibility, that.isFingerPrintVisibility)) {
                return false;
            } else if (!AppUtils.areEqual(this.isBackspaceVisibility, that.isBackspaceVisibility)) {
                return false;
            } else if (!AppUtils.areEqual(this.description, that.description)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public UpdateBiometryUI(String codeString, Boolean isFingerPrintVisibility, Boolean isBackspaceVisibility, String description) {
        this.codeString = codeString;
        this.isFingerPrintVisibility = isFingerPrintVisibility;
        this.isBackspaceVisibility = isBackspaceVisibility;
        this.description = description;
    }

    // Set bits in mask replace the matching argument with its default; description is always null here.
    public UpdateBiometryUI(String codeString, Boolean isFingerPrintVisibility, Boolean isBackspaceVisibility, int mask) {
        // Bit 1 resets codeString to the empty string rather than null. For example, mask 5 (bits
        // 1 and 4) resets codeString and isBackspaceVisibility but keeps the given
        // isFingerPrintVisibility.
        if ((mask & 1) != 0) {
            codeString = "";
        }

        if ((mask & 2) != 0) {
            isFingerPrintVisibility = null;
        }

        if ((mask & 4) != 0) {
            isBackspaceVisibility = null;
        }

        this.codeString = codeString;
        this.isFingerPrintVisibility = isFingerPrintVisibility;
        this.isBackspaceVisibility = isBackspaceVisibility;
        this.description = null;
    }

    public UpdateBiometryUI() {
        // Mask 15 sets bits 1, 2 and 4, and also bit 8, which the mask constructor does not test.
        // The result is an empty codeString with both visibility values and the description null.
        this((String) null, (Boolean) null, (Boolean) null, 15);
    }
}
