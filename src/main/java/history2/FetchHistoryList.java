/*
 * History event carrying a uid. Two instances are equal, and hash alike, exactly when their uid
 * strings match.
 */
package history2;

import app.ui.util.AppUtils;

public final class FetchHistoryList implements HistoryEvent {
   public final String uid;

   @Override
   public final String toString() {
      return "FetchHistoryList(uid=" + this.uid + ')';
   }

   public FetchHistoryList(String uid) {
      super();
      // hashCode calls uid.hashCode() directly, so the uid given here must be non-null.
      AppUtils.checkParameterNotNull(uid, "uid");
      this.uid = uid;
   }

   @Override
   public final int hashCode() {
      return this.uid.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FetchHistoryList)) {
         return false;
      } else {
         FetchHistoryList otherEvent = (FetchHistoryList)other;
         // Yields true only when the uids match; the trailing false == false is simply true.
         return !AppUtils.areEqual(this.uid, otherEvent.uid) ? false : false == false;
      }
   }
}
