/*
 * Logging payload for a replenishment. It wraps a non-null EventLogs record and always reports
 * PU_REPL as its event type. Equality and hashing use both fields, but because the type is fixed,
 * they depend in practice on the EventLogs value's own equals and hashCode.
 */
package logging;

import app.ui.util.AppUtils;

import ru.solsatro.data.local.room.entities.EventLogs;
import ru.solsatro.data.remote.entities.post_body.LoggingCase;

public final class ReplenishmentLogsBody implements LoggingBody {
   public final LoggingCase eventType;
   public final EventLogs body;

   @Override
   public final LoggingCase getEventType() {
      return this.eventType;
   }

   @Override
   public final String toString() {
      return "ReplenishmentLogsBody(eventType=" + this.eventType + ", body=" + this.body + ')';
   }

   public ReplenishmentLogsBody(EventLogs body) {
      super();
      // Fixed for the class; only the body varies between instances.
      this.eventType = LoggingCase.PU_REPL;
      AppUtils.checkParameterNotNull(body, "body");
      this.body = body;
   }

   @Override
   public final int hashCode() {
      int eventTypeHash = this.eventType.hashCode();
      // With event type hash h and body hash b, the result is h*31 + b.
      return eventTypeHash * 31 + this.body.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ReplenishmentLogsBody)) {
         return false;
      } else {
         ReplenishmentLogsBody otherBody = (ReplenishmentLogsBody)other;
         return this.eventType != otherBody.eventType ? false : (!AppUtils.areEqual(this.body, otherBody.body) ? false : false == false);
      }
   }
}
