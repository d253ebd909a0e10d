/*
 * Shared prepared statement that deletes the logs_table rows whose transactionId equals its one
 * bound parameter.
 */
package data.dao;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;

public final class EventLogDeleteAdapter extends SharedSQLiteStatement {
    public EventLogDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM logs_table WHERE transactionId = ?";
    }
}
