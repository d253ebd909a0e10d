/*
 * Action that sets the current linked card operation to a CardsEditResult value; equality, hash
 * and string form depend on that one field.
 */
package rentevia.mvi;

import garlafen.CardsEditResult;

import app.ui.util.AppUtils;

/**
 * Implementation of [GalvaRenEditAction]
 *
 */

public final class SetOperation implements GalvaRenEditAction {

    public final CardsEditResult linkedCardOperation;


    /**
     * Accepts null without a check, but hashCode then throws NullPointerException because it calls
     * linkedCardOperation.hashCode() directly.
     */
    public SetOperation(final CardsEditResult linkedCardOperation) {
        this.linkedCardOperation = linkedCardOperation;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o)
            return true;
        if (!(o instanceof SetOperation))
            return false;
        final SetOperation other = (SetOperation) o;
        if (
                !AppUtils.areEqual(linkedCardOperation, other.linkedCardOperation))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        return (linkedCardOperation.hashCode());
    }

    @Override
    public String toString() {
        return "SetOperation(linkedCardOperation=" + linkedCardOperation + ')';
    }
}
