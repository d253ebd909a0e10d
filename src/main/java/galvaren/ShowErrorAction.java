/*
 * Action carrying one message string. equals compares it through AppUtils.areEqual, and hashCode
 * returns the message's own hash.
 */
package galvaren;

import app.ui.util.AppUtils;

/** Вывести на экран сообщение об ошибке */
public final class ShowErrorAction implements GalvaRenAction {
    /**
     * The constructor does not null-check this, yet hashCode dereferences it, so a null message
     * cannot be hashed.
     */
    public final String errorMessage;

    public ShowErrorAction(final String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public final String toString() {
        return "ShowError(errorMessage=" + errorMessage + ')';
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ShowErrorAction)) {
            return false;
        }
        ShowErrorAction other = (ShowErrorAction) o;
        if (!AppUtils.areEqual(errorMessage, other.errorMessage)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return errorMessage.hashCode();
    }
}
