/*
 * Action for a tap that edits a linked card, carrying the card's title; equality, hash and string
 * form depend on that title alone.
 */
package rentevia.mvi;

import app.ui.util.AppUtils;

/**
 * Implementation of [GalvaRenEditAction]
 *
 */

public final class EditLinkedCardTap implements GalvaRenEditAction {

    public final String title;


    public EditLinkedCardTap(final String title) {
        // The null check on title here is what lets hashCode call title.hashCode() directly
        // without a guard.
        AppUtils.checkParameterNotNull(title, "title");
        this.title = title;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o)
            return true;
        if (!(o instanceof EditLinkedCardTap))
            return false;
        final EditLinkedCardTap other = (EditLinkedCardTap) o;
        if (
                !AppUtils.areEqual(title, other.title))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        return (title.hashCode());
    }

    @Override
    public String toString() {
        return "EditLinkedCardTap(title=" + title + ')';
    }
}
