/*
 * Implements the support-category DAO on Room, storing SupportCategories objects in
 * support_category_table. insertAll writes a whole list through one insertion adapter inside a
 * single transaction. hasCategories and getAll are plain reads: each acquires a pooled query,
 * walks a cursor, and releases both in finally. Every method first asserts it is not running
 * inside a suspending transaction.
 */
package data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import ru.solsatro.data.local.room.entities.SupportCategories;

public final class SupportCategoryDaoImpl implements SupportCategoryDao {
    public final RoomDatabase __db;

    /**
     * Insert-or-replace adapter that every insertAll call reuses.
     */
    public final SupportCategoryInsertionAdapter __insertionAdapterOfSupportCategories;

    public SupportCategoryDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSupportCategories = new SupportCategoryInsertionAdapter(__db);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    /**
     * All rows are written between beginTransaction() and endTransaction(). setTransactionSuccessful()
     * is reached only after every row executed without throwing, so a failure part-way never
     * reaches it. An empty list executes nothing.
     * Under INSERT OR REPLACE, a later row that conflicts with an earlier one replaces it.
     */
    @Override
    public void insertAll(final List<SupportCategories> categories) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final SupportCategoryInsertionAdapter _adapter = __insertionAdapterOfSupportCategories;
            // One compiled statement is acquired for the whole list and rebound for each row, so
            // three categories mean three bind and executeInsert rounds on the same statement.
            final SupportSQLiteStatement _stmt = _adapter.acquire();
            try {
                final Iterator<SupportCategories> _iterator = categories.iterator();
                while (_iterator.hasNext()) {
                    _adapter.bind(_stmt, _iterator.next());
                    _stmt.executeInsert();
                }
            } finally {
                // Released before setTransactionSuccessful, so the statement goes back to the
                // adapter even when a row throws.
                _adapter.release(_stmt);
            }
            __db.setTransactionSuccessful();
        } finally {
            // Runs whether or not setTransactionSuccessful() was reached.
            __db.endTransaction();
        }
    }

    @Override
    public boolean hasCategories() {
        // LIMIT 1 stops the query after the first row, since only whether a row exists matters.
        final String _sql = "SELECT * FROM support_category_table LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = __db.query(_statement);
        try {
            final boolean _result;
            // moveToFirst() is true only when the cursor holds at least one row, so an empty table
            // gives false.
            if(_cursor.moveToFirst()) {
                _result = true;
            } else {
                _result = false;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<SupportCategories> getAll() {
        final String _sql = "SELECT * FROM support_category_table";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = __db.query(_statement);
        try {
            // Indexes are fetched once, so a missing column throws before any row is read.
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            final int _cursorIndexOfCategoryText = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryText");
            final List<SupportCategories> _result = new ArrayList<SupportCategories>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final SupportCategories _item;
                final String _tmpCategoryId;
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _tmpCategoryId = null;
                } else {
                    _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                }
                final String _tmpPath;
                if (_cursor.isNull(_cursorIndexOfPath)) {
                    _tmpPath = null;
                } else {
                    _tmpPath = _cursor.getString(_cursorIndexOfPath);
                }
                final String _tmpCategoryText;
                if (_cursor.isNull(_cursorIndexOfCategoryText)) {
                    _tmpCategoryText = null;
                } else {
                    _tmpCategoryText = _cursor.getString(_cursorIndexOfCategoryText);
                }
                // Each column goes through an isNull check, so a NULL in any column becomes a null
                // field rather than an error.
                _item = new SupportCategories(_tmpCategoryId,_tmpPath,_tmpCategoryText);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
