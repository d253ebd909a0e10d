/*
 * Implements the event-log DAO on a Room database, turning each EventLogs object into rows of
 * logs_table and back. Writes go through three prepared statements built once in the constructor:
 * an insert-or-replace adapter, an update adapter keyed by transactionId, and a shared delete
 * statement. Each write asserts it is not inside a suspending transaction. It then runs in its own
 * transaction, which is marked successful only after the statement returns. The OperationCase
 * field is stored as text through toDatabaseValue and read back through toOperationCase, and
 * getAll maps every row into a new list.
 */
package data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import ru.solsatro.data.local.room.entities.EventLogs;
import ru.solsatro.data.local.room.entities.OperationCase;

public final class EventLogDaoImpl implements EventLogDao {
    /**
     * Database that supplies the statements, queries and transactions used by every method here.
     */
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<EventLogs> __insertionAdapterOfEventLogs;

    public final EntityDeletionOrUpdateAdapter<EventLogs> __updateAdapterOfEventLogs;

    /**
     * Reusable DELETE statement, taken with acquire() and handed back with release() inside
     * deleteById.
     */
    public final EventLogDeleteAdapter __preparedStmtOfDeleteById;

    public EventLogDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // Binds five columns in the order listed in the INSERT, so positions 1 to 5 in bind must
        // stay aligned with that column list.
        this.__insertionAdapterOfEventLogs = new EntityInsertionAdapter<EventLogs>(__db) {
            @Override
            public String createQuery() {
                // With OR REPLACE, a row that breaks a uniqueness constraint on an existing row
                // deletes that row and inserts the new one instead of failing.
                return "INSERT OR REPLACE INTO `logs_table` (`transactionId`,`cardId`,`balanceLogs`,`operationCase`,`operationLogs`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, EventLogs value) {
                if (value.getTransactionId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getTransactionId());
                }
                if (value.getCardId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getCardId());
                }
                if (value.getBalanceLogs() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getBalanceLogs());
                }
                if (value.getOperationCase() == null) {
                    statement.bindNull(4);
                } else {
                    // The enum goes through toDatabaseValue, so it is stored as the text TICKET or
                    // REPLENISHMENT rather than as a number.
                    statement.bindString(4, EventLogDaoImpl.toDatabaseValue(EventLogDaoImpl.this, value.getOperationCase()));
                }
                if (value.getOperationLogs() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getOperationLogs());
                }
            }
        };
        // Binds the same five values as the insert, plus the transactionId again as parameter 6
        // for the WHERE clause.
        this.__updateAdapterOfEventLogs = new EntityDeletionOrUpdateAdapter<EventLogs>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation fail the statement, while a transactionId
                // that matches no row simply updates nothing.
                return "UPDATE OR ABORT `logs_table` SET `transactionId` = ?,`cardId` = ?,`balanceLogs` = ?,`operationCase` = ?,`operationLogs` = ? WHERE `transactionId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, EventLogs value) {
                if (value.getTransactionId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getTransactionId());
                }
                if (value.getCardId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getCardId());
                }
                if (value.getBalanceLogs() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getBalanceLogs());
                }
                if (value.getOperationCase() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, EventLogDaoImpl.toDatabaseValue(EventLogDaoImpl.this, value.getOperationCase()));
                }
                if (value.getOperationLogs() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getOperationLogs());
                }
                // Parameter 6 reuses the object's own transactionId, so the row found is the one
                // whose key equals the value written to column 1.
                if (value.getTransactionId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getTransactionId());
                }
            }
        };
        this.__preparedStmtOfDeleteById = new EventLogDeleteAdapter(__db);
        new AtomicBoolean(false);
    }

    @Override
    public List<EventLogs> getAll() {
        final String _sql = "SELECT * FROM logs_table";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column indexes are looked up once before the loop, and getColumnIndexOrThrow throws
            // if the table lacks one of these columns.
            final int _cursorIndexOfTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionId");
            final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardId");
            final int _cursorIndexOfBalanceLogs = CursorUtil.getColumnIndexOrThrow(_cursor, "balanceLogs");
            final int _cursorIndexOfOperationCase = CursorUtil.getColumnIndexOrThrow(_cursor, "operationCase");
            final int _cursorIndexOfOperationLogs = CursorUtil.getColumnIndexOrThrow(_cursor, "operationLogs");
            // getCount() sizes the list up front, and an empty table yields an empty list, never
            // null.
            final List<EventLogs> _result = new ArrayList<EventLogs>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final EventLogs _item;
                final String _tmpTransactionId;
                if (_cursor.isNull(_cursorIndexOfTransactionId)) {
                    _tmpTransactionId = null;
                } else {
                    _tmpTransactionId = _cursor.getString(_cursorIndexOfTransactionId);
                }
                final String _tmpCardId;
                if (_cursor.isNull(_cursorIndexOfCardId)) {
                    _tmpCardId = null;
                } else {
                    _tmpCardId = _cursor.getString(_cursorIndexOfCardId);
                }
                final String _tmpBalanceLogs;
                if (_cursor.isNull(_cursorIndexOfBalanceLogs)) {
                    _tmpBalanceLogs = null;
                } else {
                    _tmpBalanceLogs = _cursor.getString(_cursorIndexOfBalanceLogs);
                }
                final OperationCase _tmpOperationCase;
                // There is no isNull check here. toOperationCase returns null for a null string
                // and throws IllegalArgumentException for any text other than TICKET or
                // REPLENISHMENT, which aborts the whole read.
                _tmpOperationCase = toOperationCase(_cursor.getString(_cursorIndexOfOperationCase));
                final String _tmpOperationLogs;
                if (_cursor.isNull(_cursorIndexOfOperationLogs)) {
                    _tmpOperationLogs = null;
                } else {
                    _tmpOperationLogs = _cursor.getString(_cursorIndexOfOperationLogs);
                }
                _item = new EventLogs(_tmpTransactionId,_tmpCardId,_tmpBalanceLogs,_tmpOperationCase,_tmpOperationLogs);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the pooled query both happen even when mapping a
            // row throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * The id is bound before beginTransaction(), outside the try. The statement goes back to the
     * adapter in finally, after endTransaction().
     */
    @Override
    public void deleteById(final String transactionId) {
        __db.assertNotSuspendingTransaction();
        final EventLogDeleteAdapter _stmt = __preparedStmtOfDeleteById;
        final SupportSQLiteStatement stmt = _stmt.acquire();
        // A null id binds SQL NULL, and since transactionId = NULL is never true in SQL, that call
        // deletes no rows.
        if (transactionId == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, transactionId);
        }
        __db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            _stmt.release(stmt);
        }
    }

    /**
     * Single-row form of the write pattern. setTransactionSuccessful() is skipped if binding or
     * executing throws, and endTransaction() always runs.
     */
    @Override
    public void insert(final EventLogs eventLog) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The Room adapter acquires its statement, binds the fields through bind above and
            // executes the insert.
            __insertionAdapterOfEventLogs.insert(eventLog);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final EventLogs eventLogs) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle() returns the number of rows changed, but that count is ignored, so updating
            // an absent row is silent.
            __updateAdapterOfEventLogs.handle(eventLogs);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Reverses toDatabaseValue by exact, case-sensitive matching, so a stored value such as ticket
     * is rejected with an exception.
     */
    public final OperationCase toOperationCase(String value) {
        if (value == null) {
            return null;
        }
        if (!value.equals("TICKET")) {
            if (!value.equals("REPLENISHMENT")) {
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
            }
            return OperationCase.REPLENISHMENT;
        }
        return OperationCase.TICKET;
    }

    // Maps the enum by its ordinal to the text stored in the operationCase column.
    public static String toDatabaseValue(EventLogDaoImpl dao, OperationCase value) {
        // Only the DAO argument is checked for null, and a null enum value is allowed and maps to
        // null.
        Objects.requireNonNull(dao);
        String result;
        if (value == null) {
            result = null;
        } else {
            // Ordinal 0 is written as REPLENISHMENT and ordinal 1 as TICKET, so reordering the
            // enum constants changes what is stored even though toOperationCase reads by name. Any
            // third constant throws.
            int ordinal = value.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value);
                }
                result = "TICKET";
            } else {
                result = "REPLENISHMENT";
            }
        }
        return result;
    }
}
