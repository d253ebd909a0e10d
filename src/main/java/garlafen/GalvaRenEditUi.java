/*
 * Immutable display state for an edit dialog: a title, a loading flag, whether the text field is
 * shown, and an error text. A new state is made by copy, which takes each field from an existing
 * state or from the given argument as its mask decides, so a change never alters the old object.
 * Equality and hashing cover all four fields, so two states with the same values count as equal.
 */
package garlafen;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;
import app.ui.util.AppUtils;

public final class GalvaRenEditUi
{
         public final String editDialogTitle;
         public final boolean isLoading;
         public final boolean isEditTextVisible;
         public final String errorMessage;

        /**
         * Both text fields go through the not-null check before assignment; the two flags take any
         * value.
         */
        public GalvaRenEditUi(String editDialogTitle, boolean isLoading, boolean isEditTextVisible, String errorMessage) {
        AppUtils.checkParameterNotNull(editDialogTitle, "editDialogTitle");
        AppUtils.checkParameterNotNull(errorMessage, "errorMessage");
        this.editDialogTitle = editDialogTitle;
        this.isLoading = isLoading;
        this.isEditTextVisible = isEditTextVisible;
        this.errorMessage = errorMessage;
    }

    // always builds the default state; the arguments are not used
    public GalvaRenEditUi(String editDialogTitle, boolean isLoading, boolean isEditTextVisible, String errorMessage, int mask, DefaultConstructorMarker marker) {
        this("", false, false, "");
    }

        /**
         * Each set mask bit keeps that field from galvaRenEditUi: 1 title, 2 isLoading, 4
         * isEditTextVisible, 8 errorMessage. For example, mask 13 keeps title, visibility and
         * error, and takes only the given isLoading.
         */
        public static GalvaRenEditUi copy(GalvaRenEditUi galvaRenEditUi,  String editDialogTitle,  boolean isLoading,  boolean isEditTextVisible,  String errorMessage, int mask) {
        if ((mask & 1) != 0) {
            editDialogTitle = galvaRenEditUi.editDialogTitle;
        }
        if ((mask & 2) != 0) {
            isLoading = galvaRenEditUi.isLoading;
        }
        if ((mask & 4) != 0) {
            isEditTextVisible = galvaRenEditUi.isEditTextVisible;
        }
        if ((mask & 8) != 0) {
            errorMessage = galvaRenEditUi.errorMessage;
        }
        Objects.requireNonNull(galvaRenEditUi);
        AppUtils.checkParameterNotNull(editDialogTitle, "editDialogTitle");
        AppUtils.checkParameterNotNull(errorMessage, "errorMessage");
        // The result is always a fresh object; galvaRenEditUi itself is not changed, as every
        // field is final.
        return new GalvaRenEditUi(editDialogTitle, isLoading, isEditTextVisible, errorMessage);
    }

        public String toString() {
        return "GalvaRenEditUI(editDialogTitle=" + this.editDialogTitle + ", isLoading=" + this.isLoading + ", isEditTextVisible=" + this.isEditTextVisible + ", errorMessage=" + this.errorMessage + ')';
    }

        public int hashCode() {
        // Fields fold in with the usual 31 multiplier, so with the same strings, isLoading true
        // adds 961 (31 squared) to the hash and isEditTextVisible true adds 31.
        int result = this.editDialogTitle.hashCode() * 31;
        int hash2 = isLoading ? 1 : 0;
        result = (result + hash2) * 31;
        int hash3 = isEditTextVisible ? 1 : 0;
        return this.errorMessage.hashCode() + ((result + hash3) * 31);
    }

        public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GalvaRenEditUi)) {
            return false;
        }
        GalvaRenEditUi galvaRenEditUi = (GalvaRenEditUi) other;
        // Text fields are compared by value through areEqual, flags directly, and the first
        // difference ends the check.
        if (!AppUtils.areEqual(this.editDialogTitle, galvaRenEditUi.editDialogTitle)) {
            return false;
        }
        if (this.isLoading != galvaRenEditUi.isLoading) {
            return false;
        }
        if (this.isEditTextVisible != galvaRenEditUi.isEditTextVisible) {
            return false;
        }
        if (!AppUtils.areEqual(this.errorMessage, galvaRenEditUi.errorMessage)) {
            return false;
        }
        return true;
    }

    public GalvaRenEditUi()
    {
        // The nulls and mask 15 never reach the field checks: the constructor it calls discards
        // them and sets an empty title and error with both flags false.
        this(null, false, false, null, 15, null);
    }
}
