/*
 * Common contract for log payloads: each one reports the LoggingCase it belongs to.
 */
package logging;

import ru.solsatro.data.remote.entities.post_body.LoggingCase;

public interface LoggingBody {
   LoggingCase getEventType();
}
