/*
 * Action asking the screen to navigate for a TitleCheck case, carrying the dialog title and
 * whether its edit text is shown; all three fields take part in equality, hashing and the string
 * form.
 */
package rentevia.mvi;

import garlafen.TitleCheck;

import app.ui.util.AppUtils;

/**
 * Implementation of [GalvaRenEditAction]
 *
 */

public final class NavigateTo implements GalvaRenEditAction {

    public final TitleCheck galvaRenEditNavigateCases;

    public final String dialogTitle;

    public final boolean isEditTextVisible;


    /**
     * No field is checked for null here, yet hashCode dereferences both references, so a null case
     * or title makes hashing throw NullPointerException.
     */
    public NavigateTo(final TitleCheck galvaRenEditNavigateCases, final String dialogTitle, final boolean isEditTextVisible) {
        this.galvaRenEditNavigateCases = galvaRenEditNavigateCases;
        this.dialogTitle = dialogTitle;
        this.isEditTextVisible = isEditTextVisible;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o)
            return true;
        if (!(o instanceof NavigateTo))
            return false;
        final NavigateTo other = (NavigateTo) o;
        if (
                !AppUtils.areEqual(galvaRenEditNavigateCases, other.galvaRenEditNavigateCases))
            return false;
        if (
                !AppUtils.areEqual(dialogTitle, other.dialogTitle))
            return false;
        if (isEditTextVisible != other.isEditTextVisible)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = galvaRenEditNavigateCases.hashCode();
        result = 31 * result + dialogTitle.hashCode();
        // The flag adds 1 or 0 last: for case hash 1 and title hash 2 with the flag set,
        // (1*31+2)*31+1 = 1024.
        result = 31 * result + (isEditTextVisible ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "NavigateTo(galvaRenEditNavigateCases=" + galvaRenEditNavigateCases + ", dialogTitle=" + dialogTitle + ", isEditTextVisible=" + isEditTextVisible + ')';
    }
}
