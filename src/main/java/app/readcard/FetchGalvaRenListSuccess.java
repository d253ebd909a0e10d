/*
 * Read-card action that carries a list of GalvaRenResponse entries, with equals, hashCode and
 * toString based on that list.
 */
package app.readcard;

import java.util.List;

import ru.solsatro.data.remote.entities.linked_cards.GalvaRenResponse;

import text.StringBuilders;
import app.ui.util.AppUtils;

public final class FetchGalvaRenListSuccess implements ReadCardAction {

    /**
     * The caller's list is stored as given, so later changes to it show up here and alter hashCode
     * and toString.
     */
    public final List<GalvaRenResponse> galvaRenList;

    public FetchGalvaRenListSuccess(List<GalvaRenResponse> list) {
        AppUtils.checkParameterNotNull(list, "galvaRenList");
        this.galvaRenList = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FetchGalvaRenListSuccess)) {
            return false;
        }
        if (!AppUtils.areEqual(this.galvaRenList, ((FetchGalvaRenListSuccess) obj).galvaRenList)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses List.hashCode, which depends on each element's hash and on their order; an empty
        // list hashes to 1.
        return this.galvaRenList.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder j = StringBuilders.create("FetchGalvaRenListSuccess(galvaRenList=");
        j.append(this.galvaRenList);
        j.append(')');
        return j.toString();
    }
}
