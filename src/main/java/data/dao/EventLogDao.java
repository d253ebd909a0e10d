/*
 * Declares the event-log storage operations: read all, insert, update, and delete by transaction
 * id.
 */
package data.dao;

import java.util.List;

import ru.solsatro.data.local.room.entities.EventLogs;

public interface EventLogDao {

    List<EventLogs> getAll();

    void deleteById(String transactionId);

    void insert(EventLogs eventLog);

    void update(EventLogs eventLogs);
}
