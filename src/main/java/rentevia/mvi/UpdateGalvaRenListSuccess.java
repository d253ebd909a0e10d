/*
 * Action delivering the new list of GalvaRen responses after a successful update, compared and
 * hashed by that list.
 */
package rentevia.mvi;

import java.util.List;

import ru.solsatro.data.remote.entities.linked_cards.GalvaRenResponse;

import app.ui.util.AppUtils;

/**
 * Implementation of [GalvaRenEditAction]
 *
 */

public final class UpdateGalvaRenListSuccess implements GalvaRenEditAction {

    public final List<GalvaRenResponse> newGalvaRenList;


    public UpdateGalvaRenListSuccess(final List<GalvaRenResponse> newGalvaRenList) {
        // Keeps the caller's list reference without copying or a null check; a null list makes
        // hashCode throw, and later changes to the list alter this action's hash and equality.
        this.newGalvaRenList = newGalvaRenList;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o)
            return true;
        if (!(o instanceof UpdateGalvaRenListSuccess))
            return false;
        final UpdateGalvaRenListSuccess other = (UpdateGalvaRenListSuccess) o;
        if (
                !AppUtils.areEqual(newGalvaRenList, other.newGalvaRenList))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        return (newGalvaRenList.hashCode());
    }

    @Override
    public String toString() {
        return "UpdateGalvaRenListSuccess(newGalvaRenList=" + newGalvaRenList + ')';
    }
}
