/*
 * Main action carrying a list of responses; the list is stored by reference without copying, so
 * equals and hashCode follow its current contents.
 */
package ui.main.actions;

import java.util.List;
import java.util.Objects;

import ru.solsatro.data.remote.entities.linked_cards.GalvaRenResponse;

public final class SetGalvaRenData implements MainAction {

    public final List<GalvaRenResponse> galvaRenData;

    public SetGalvaRenData(List<GalvaRenResponse> galvaRenData) {
        // An empty list is accepted; only null is rejected.
        Objects.requireNonNull(galvaRenData, "galvaRenData");
        this.galvaRenData = galvaRenData;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SetGalvaRenData)) return false;

        final SetGalvaRenData that = (SetGalvaRenData) other;

        // List equality is element-wise and order-sensitive, so the same items in a different
        // order are unequal.
        if (!Objects.equals(galvaRenData, that.galvaRenData)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return galvaRenData.hashCode();
    }

    @Override
    public String toString(){
        return "SetGalvaRenData(galvaRenData=" + galvaRenData + ')';
    }

}
