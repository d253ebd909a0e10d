/*
 * Logging payload for a complaint. The constructor fixes eventType to PU_COMPLAINT and requires a
 * non-null text body. Equality and hashing combine both fields, and since the type never varies,
 * two bodies match exactly when their texts do.
 */
package logging;

import app.ui.util.AppUtils;

import ru.solsatro.data.remote.entities.post_body.LoggingCase;

public final class ComplaintLogsBody implements LoggingBody {
   public final LoggingCase eventType;
   public final String body;

   @Override
   public final LoggingCase getEventType() {
      return this.eventType;
   }

   @Override
   public final String toString() {
      return "ComplaintLogsBody(eventType=" + this.eventType + ", body=" + this.body + ')';
   }

   public ComplaintLogsBody(String body) {
      super();
      // Every instance reports this same LoggingCase; callers cannot choose another.
      this.eventType = LoggingCase.PU_COMPLAINT;
      AppUtils.checkParameterNotNull(body, "body");
      this.body = body;
   }

   @Override
   public final int hashCode() {
      int eventTypeHash = this.eventType.hashCode();
      // For example, eventType hash h and body hash b give h*31 + b.
      return eventTypeHash * 31 + this.body.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ComplaintLogsBody)) {
         return false;
      } else {
         ComplaintLogsBody otherBody = (ComplaintLogsBody)other;
         return this.eventType != otherBody.eventType ? false : (!AppUtils.areEqual(this.body, otherBody.body) ? false : false == false);
      }
   }
}
