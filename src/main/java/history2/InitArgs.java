/*
 * History event carrying the card arguments a flow starts from. cardArgs may be null, and equality
 * and hashing depend on it alone.
 */
package history2;

import ru.solsatro.ui.entities.args.CardArgs;

import app.ui.util.AppUtils;

public final class InitArgs implements HistoryEvent {
   public final CardArgs cardArgs;

   @Override
   public final String toString() {
      return "InitArgs(cardArgs=" + this.cardArgs + ')';
   }

   public InitArgs(CardArgs cardArgs) {
      super();
      this.cardArgs = cardArgs;
   }

   @Override
   public final int hashCode() {
      // A null cardArgs hashes to 0, so an event without arguments can still be hashed.
      return this.cardArgs == null ? 0 : this.cardArgs.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof InitArgs)) {
         return false;
      } else {
         InitArgs otherEvent = (InitArgs)other;
         return !AppUtils.areEqual(this.cardArgs, otherEvent.cardArgs) ? false : false == false;
      }
   }
}
