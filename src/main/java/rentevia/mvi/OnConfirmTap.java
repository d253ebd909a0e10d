/*
 * Confirm-tap action carrying the edited text as an Editable, which may be null.
 */
package rentevia.mvi;

import android.text.Editable;

import app.ui.util.AppUtils;

/**
 * Implementation of [GalvaRenEditAction]
 *
 */

public final class OnConfirmTap implements GalvaRenEditAction {

    public final Editable newTitle;


    public OnConfirmTap(final Editable newTitle) {
        // Stores the Editable reference itself, so edits made to that text afterwards are visible
        // through this action.
        this.newTitle = newTitle;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o)
            return true;
        if (!(o instanceof OnConfirmTap))
            return false;
        final OnConfirmTap other = (OnConfirmTap) o;
        if (
                !AppUtils.areEqual(newTitle, other.newTitle))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Null maps to 0, so an action built with null text can still be hashed.
        return (newTitle == null ? 0 : newTitle.hashCode());
    }

    @Override
    public String toString() {
        return "OnConfirmTap(newTitle=" + newTitle + ')';
    }
}
