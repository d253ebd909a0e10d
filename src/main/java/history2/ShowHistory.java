/*
 * History event carrying the row items to display. Equality and hashing delegate entirely to the
 * list.
 */
package history2;

import java.util.List;

import ru.solsatro.ui.entities.recycler_view_items.HistoryRVItem;

import app.ui.util.AppUtils;

public final class ShowHistory implements HistoryEvent {
   public final List<HistoryRVItem> historyList;

   @Override
   public final String toString() {
      return "ShowHistory(historyList=" + this.historyList + ')';
   }

   public ShowHistory(List<HistoryRVItem> historyList) {
      super();
      // The list must be non-null, because hashCode dereferences it without a check.
      this.historyList = historyList;
   }

   @Override
   public final int hashCode() {
      return this.historyList.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ShowHistory)) {
         return false;
      } else {
         ShowHistory otherEvent = (ShowHistory)other;
         return !AppUtils.areEqual(this.historyList, otherEvent.historyList) ? false : false == false;
      }
   }
}
