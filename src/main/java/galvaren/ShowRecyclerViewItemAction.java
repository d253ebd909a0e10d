/*
 * Action that delivers the GalvaRenRVItem rows to display, plus a separate empty-list flag.
 * Equality and hashing cover both fields.
 */
package galvaren;

import java.util.List;

import ru.solsatro.ui.entities.recycler_view_items.GalvaRenRVItem;

import app.ui.util.AppUtils;

public final class ShowRecyclerViewItemAction implements GalvaRenAction {
    /**
     * The constructor does not null-check this. equals passes it to AppUtils.areEqual, but
     * hashCode dereferences it.
     */
    public final List<GalvaRenRVItem> galvaRenList;
    /**
     * The constructor does not derive this from galvaRenList, so the caller decides it.
     */
    public final boolean isListEmpty;

    public ShowRecyclerViewItemAction(
            final List<GalvaRenRVItem> galvaRenList,
            final boolean isListEmpty) {
        this.galvaRenList = galvaRenList;
        // Stored as given, so it can disagree with the actual size of galvaRenList.
        this.isListEmpty = isListEmpty;
    }

    @Override
    public final String toString() {
        return "ShowRecyclerViewItem(galvaRenList=" + galvaRenList
                + ", isListEmpty=" + isListEmpty + ')';
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ShowRecyclerViewItemAction)) {
            return false;
        }
        ShowRecyclerViewItemAction other = (ShowRecyclerViewItemAction) o;
        if (!AppUtils.areEqual(galvaRenList, other.galvaRenList)) {
            return false;
        }
        return isListEmpty == other.isListEmpty;
    }

    @Override
    public final int hashCode() {
        // Example: a list hash of 7 with isListEmpty true gives 7*31 + 1 = 218; with false the
        // result is 217.
        int result = galvaRenList.hashCode() * 31;
        return result + (isListEmpty ? 1 : 0);
    }
}
