/*
 * Implements the Room database declared by AppDb: it builds the SQLite open helper, creates and
 * validates the tables logs_table and support_category_table, and hands out one lazily built DAO
 * of each kind. createOpenHelper wraps a RoomOpenHelper delegate in the configured factory, so
 * SQLite's create and open events reach createAllTables, onValidateSchema and onOpen. onOpen
 * stores the open database and starts the invalidation tracker, which watches the two tables named
 * in createInvalidationTracker. The DAO getters lock on this instance and cache their results in
 * volatile fields.
 */
package ru.solsatro.data.local.room;

import android.content.Context;

import data.dao.EventLogDao;
import data.dao.EventLogDaoImpl;
import data.dao.SupportCategoryDao;
import data.dao.SupportCategoryDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDb_Impl extends AppDb {
    /**
     * Volatile so a DAO written inside the synchronized block is seen fully built by threads that
     * read it without the lock.
     */
    public volatile EventLogDaoImpl logsDao;

    public volatile SupportCategoryDaoImpl categoryDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        final RoomOpenHelper helper = new RoomOpenHelper(config,
                new RoomOpenHelper.Delegate(1) {
                    @Override
                    public void createAllTables(SupportSQLiteDatabase db) {
                        SupportSQLiteDatabase database = db;
                        // Every column is NOT NULL TEXT and transactionId is the sole primary key,
                        // so a second row with the same transactionId conflicts rather than being
                        // added.
                        database.execSQL("CREATE TABLE IF NOT EXISTS `logs_table` (`transactionId` TEXT NOT NULL, `cardId` TEXT NOT NULL, `balanceLogs` TEXT NOT NULL, `operationCase` TEXT NOT NULL, `operationLogs` TEXT NOT NULL, PRIMARY KEY(`transactionId`))");
                        database.execSQL("CREATE TABLE IF NOT EXISTS `support_category_table` (`categoryId` TEXT NOT NULL, `path` TEXT NOT NULL, `categoryText` TEXT NOT NULL, PRIMARY KEY(`categoryId`))");
                        database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                        // room_master_table keeps this schema's identity hash; on later opens
                        // RoomOpenHelper compares it with the hash passed at the end of the
                        // delegate to detect a changed schema.
                        database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fca727c028d4e0125e9e4026b50da01a')");
                    }

                    @Override
                    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                        // Expected shape of logs_table; the fourth Column argument is the
                        // primary-key position, 1 for transactionId and 0 for columns outside the
                        // key.
                        HashMap<String, TableInfo.Column> _columnsLogsTable = new HashMap<String, TableInfo.Column>(5);
                        _columnsLogsTable.put("transactionId", new TableInfo.Column("transactionId", "TEXT", true, 1, null, 1));
                        _columnsLogsTable.put("cardId", new TableInfo.Column("cardId", "TEXT", true, 0, null, 1));
                        _columnsLogsTable.put("balanceLogs", new TableInfo.Column("balanceLogs", "TEXT", true, 0, null, 1));
                        _columnsLogsTable.put("operationCase", new TableInfo.Column("operationCase", "TEXT", true, 0, null, 1));
                        _columnsLogsTable.put("operationLogs", new TableInfo.Column("operationLogs", "TEXT", true, 0, null, 1));
                        HashSet<TableInfo.ForeignKey> _foreignKeysLogsTable = new HashSet<TableInfo.ForeignKey>(0);
                        HashSet<TableInfo.Index> _indicesLogsTable = new HashSet<TableInfo.Index>(0);
                        TableInfo _infoLogsTable = new TableInfo("logs_table", _columnsLogsTable, _foreignKeysLogsTable, _indicesLogsTable);
                        // Reads the table as it exists in the file; TableInfo.equals compares
                        // columns, foreign keys and indices, so an extra, missing or retyped
                        // column fails validation.
                        TableInfo _existingLogsTable = TableInfo.read(db, "logs_table");
                        if (!_infoLogsTable.equals(_existingLogsTable)) {
                            // Returns at the first mismatch, so support_category_table is checked
                            // only when logs_table matches; the message shows both shapes for the
                            // error Room raises.
                            return new RoomOpenHelper.ValidationResult(false, "logs_table(ru.solsatro.data.local.room.entities.EventLogs).\n"
                                    + " Expected:\n" + _infoLogsTable + "\n"
                                    + " Found:\n" + _existingLogsTable);
                        }
                        HashMap<String, TableInfo.Column> _columnsSupportCategoryTable = new HashMap<String, TableInfo.Column>(3);
                        _columnsSupportCategoryTable.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 1, null, 1));
                        _columnsSupportCategoryTable.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, 1));
                        _columnsSupportCategoryTable.put("categoryText", new TableInfo.Column("categoryText", "TEXT", true, 0, null, 1));
                        HashSet<TableInfo.ForeignKey> _foreignKeysSupportCategoryTable = new HashSet<TableInfo.ForeignKey>(0);
                        HashSet<TableInfo.Index> _indicesSupportCategoryTable = new HashSet<TableInfo.Index>(0);
                        TableInfo _infoSupportCategoryTable = new TableInfo("support_category_table", _columnsSupportCategoryTable, _foreignKeysSupportCategoryTable, _indicesSupportCategoryTable);
                        TableInfo _existingSupportCategoryTable = TableInfo.read(db, "support_category_table");
                        if (!_infoSupportCategoryTable.equals(_existingSupportCategoryTable)) {
                            return new RoomOpenHelper.ValidationResult(false, "support_category_table(ru.solsatro.data.local.room.entities.SupportCategories).\n"
                                    + " Expected:\n" + _infoSupportCategoryTable + "\n"
                                    + " Found:\n" + _existingSupportCategoryTable);
                        }
                        return new RoomOpenHelper.ValidationResult(true, null);
                    }

                    @Override
                    public void dropAllTables(SupportSQLiteDatabase db) {
                        // Drops only the two data tables; room_master_table stays, and
                        // createAllTables refreshes its hash with INSERT OR REPLACE.
                        db.execSQL("DROP TABLE IF EXISTS `logs_table`");
                        db.execSQL("DROP TABLE IF EXISTS `support_category_table`");
                    }

                    @Override
                    public void onCreate(SupportSQLiteDatabase db) {
                    }

                    @Override
                    public void onOpen(SupportSQLiteDatabase db) {
                        // Stores the opened database in the base class field, then sets up change
                        // tracking on it for the tables listed in createInvalidationTracker.
                        mDatabase = db;
                        internalInitInvalidationTracker(db);
                    }
                }, "fca727c028d4e0125e9e4026b50da01a", "fca727c028d4e0125e9e4026b50da01a");
        Context context = config.context;
        String name = config.name;
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(helper).build());
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless main-thread queries were allowed on the builder, since
        // the deletes below block on disk I/O.
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction: if either fails, setTransactionSuccessful is
            // skipped and endTransaction in finally rolls both back. Rows go; tables and schema
            // stay.
            super.beginTransaction();
            db.execSQL("DELETE FROM `logs_table`");
            db.execSQL("DELETE FROM `support_category_table`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO to the type converters it needs; both lists are empty, so no converter has
        // to be supplied to the builder.
        final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(EventLogDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(SupportCategoryDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only these two tables are tracked, with no shadow tables or views; writes to them notify
        // observers registered on the tracker.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "logs_table", "support_category_table");
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // No automatic migrations or migration specs are declared, so moving past version 1
        // depends on what the builder is given.
        return Arrays.asList();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public EventLogDao logsDao() {
        // Double-checked locking: the unlocked read serves the common case, and the second check
        // under the lock stops two racing threads from building two DAOs.
        if (logsDao != null) {
            return logsDao;
        } else {
            synchronized(this) {
                if(logsDao == null) {
                    logsDao = new EventLogDaoImpl(this);
                }
                return logsDao;
            }
        }
    }

    @Override
    public SupportCategoryDao categoryDao() {
        if (categoryDao != null) {
            return categoryDao;
        } else {
            synchronized(this) {
                if(categoryDao == null) {
                    // Locks on the same monitor as logsDao, so the first creation of either DAO
                    // briefly blocks the other.
                    categoryDao = new SupportCategoryDaoImpl(this);
                }
                return categoryDao;
            }
        }
    }
}
