/*
 * Action that starts the edit flow with the selected response, its position and the previous list
 * of responses; all three fields take part in equality, hashing and the string form.
 */
package rentevia.mvi;

import java.util.List;

import ru.solsatro.data.remote.entities.linked_cards.GalvaRenResponse;

import app.ui.util.AppUtils;

/**
 * Implementation of [GalvaRenEditAction]
 *
 */

public final class InitArgs implements GalvaRenEditAction {

    public final GalvaRenResponse galvaRenResponse;

    public final int position;

    public final List<GalvaRenResponse> oldGalvaRenList;


    /**
     * Both references must be non-null. Position is stored as given, with no range check against
     * oldGalvaRenList.
     */
    public InitArgs(final GalvaRenResponse galvaRenResponse, final int position, final List<GalvaRenResponse> oldGalvaRenList) {
        AppUtils.checkParameterNotNull(galvaRenResponse, "galvaRenResponse");
        AppUtils.checkParameterNotNull(oldGalvaRenList, "oldGalvaRenList");
        this.galvaRenResponse = galvaRenResponse;
        this.position = position;
        // The list reference is stored as is, not copied, so later changes to the caller's list
        // show through this action's equality and hash.
        this.oldGalvaRenList = oldGalvaRenList;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o)
            return true;
        if (!(o instanceof InitArgs))
            return false;
        final InitArgs other = (InitArgs) o;
        if (
                !AppUtils.areEqual(galvaRenResponse, other.galvaRenResponse))
            return false;
        if (position != other.position)
            return false;
        if (
                !AppUtils.areEqual(oldGalvaRenList, other.oldGalvaRenList))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Fields are combined in order with factor 31: for response hash 2, position 3 and list
        // hash 5, the result is (2*31+3)*31+5 = 2020.
        int result = galvaRenResponse.hashCode();
        result = 31 * result + position;
        result = 31 * result + oldGalvaRenList.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "InitArgs(galvaRenResponse=" + galvaRenResponse + ", position=" + position + ", oldGalvaRenList=" + oldGalvaRenList + ')';
    }
}
