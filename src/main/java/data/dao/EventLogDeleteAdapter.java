package data.dao;

import androidx.room.RoomDatabase;

import e1.k_2;

/**
 * Prepared statement for deleteById. Its single parameter is the transactionId.
 */
public final class EventLogDeleteAdapter extends k_2 {
    public EventLogDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String c() {
        return "DELETE FROM logs_table WHERE transactionId = ?";
    }
}
