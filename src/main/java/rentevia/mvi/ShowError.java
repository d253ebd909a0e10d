/*
 * Action that asks the screen to show an error, carrying the message text; it equals another
 * ShowError whose message is equal.
 */
package rentevia.mvi;

import app.ui.util.AppUtils;

/**
 * Implementation of [GalvaRenEditAction]
 *
 */

public final class ShowError implements GalvaRenEditAction {

    public final String errorMessage;


    public ShowError(final String errorMessage) {
        // The null check here is what lets hashCode call errorMessage.hashCode() with no guard.
        AppUtils.checkParameterNotNull(errorMessage, "errorMessage");
        this.errorMessage = errorMessage;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o)
            return true;
        if (!(o instanceof ShowError))
            return false;
        final ShowError other = (ShowError) o;
        if (
                !AppUtils.areEqual(errorMessage, other.errorMessage))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        return (errorMessage.hashCode());
    }

    @Override
    public String toString() {
        return "ShowError(errorMessage=" + errorMessage + ')';
    }
}
