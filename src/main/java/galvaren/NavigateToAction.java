/*
 * Action that asks for navigation to the destination described by a NavigateCases value, which
 * equals compares by value through AppUtils.areEqual.
 */
package galvaren;

import app.ui.util.AppUtils;

import navigation.NavigateCases;

public final class NavigateToAction implements GalvaRenAction {
    public final NavigateCases linkedCardNavigateCases;


    public NavigateToAction(final NavigateCases linkedCardNavigateCases) {
        this.linkedCardNavigateCases = linkedCardNavigateCases;
    }

    @Override
    public final String toString() {
        return "NavigateTo(linkedCardNavigateCases=" + linkedCardNavigateCases + ')';
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NavigateToAction)) {
            return false;
        }
        NavigateToAction other = (NavigateToAction) o;
        if (!AppUtils.areEqual(linkedCardNavigateCases, other.linkedCardNavigateCases)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Unlike equals, this calls hashCode on the field directly, so linkedCardNavigateCases
        // must be non-null here, and the constructor does not check it.
        return linkedCardNavigateCases.hashCode();
    }
}
