package ru.solsatro.data.local.room;

import android.content.Context;

import data.dao.EventLogDao;
import data.dao.EventLogDaoImpl;
import data.dao.SupportCategoryDao;
import data.dao.SupportCategoryDaoImpl;

import e1.g_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * DAOs are created lazily on first request and cached in volatile fields.
 */
public final class AppDb_Impl extends AppDb {
    public volatile EventLogDaoImpl logsDao;

    public volatile SupportCategoryDaoImpl categoryDao;

    @Override
    public final i1.b_2 e(androidx.room.a_2 config) {
        final androidx.room.c helper = new androidx.room.c(config,
                new androidx.room.c.a_2() {
                    @Override
                    public void a(i1.a_2 db) {
                        j1.a_2 database = (j1.a_2) db;
                        // The column names, types and NOT NULL flags here must match the expected
                        // columns built in b(). Otherwise the check there reports a mismatch.
                        database.r("CREATE TABLE IF NOT EXISTS `logs_table` (`transactionId` TEXT NOT NULL, `cardId` TEXT NOT NULL, `balanceLogs` TEXT NOT NULL, `operationCase` TEXT NOT NULL, `operationLogs` TEXT NOT NULL, PRIMARY KEY(`transactionId`))");
                        database.r("CREATE TABLE IF NOT EXISTS `support_category_table` (`categoryId` TEXT NOT NULL, `path` TEXT NOT NULL, `categoryText` TEXT NOT NULL, PRIMARY KEY(`categoryId`))");
                        database.r("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                        // Stores the schema identity hash next to the tables. If a table
                        // definition above changes and this hash does not, the stored hash
                        // describes the old schema.
                        database.r("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fca727c028d4e0125e9e4026b50da01a')");
                    }

                    @Override
                    public androidx.room.c.b_2 b(i1.a_2 db) {
                        // Expected shape of logs_table: every column is TEXT and NOT NULL.
                        // transactionId is the only column with a primary-key position of 1; the
                        // others have 0.
                        HashMap<String, g1.d_2.a_2> _columnsLogsTable = new HashMap<String, g1.d_2.a_2>(5);
                        _columnsLogsTable.put("transactionId", new g1.d_2.a_2("transactionId", "TEXT", true, 1, null, 1));
                        _columnsLogsTable.put("cardId", new g1.d_2.a_2("cardId", "TEXT", true, 0, null, 1));
                        _columnsLogsTable.put("balanceLogs", new g1.d_2.a_2("balanceLogs", "TEXT", true, 0, null, 1));
                        _columnsLogsTable.put("operationCase", new g1.d_2.a_2("operationCase", "TEXT", true, 0, null, 1));
                        _columnsLogsTable.put("operationLogs", new g1.d_2.a_2("operationLogs", "TEXT", true, 0, null, 1));
                        HashSet<g1.d_2.b_2> _foreignKeysLogsTable = new HashSet<g1.d_2.b_2>(0);
                        HashSet<g1.d_2.d_3> _indicesLogsTable = new HashSet<g1.d_2.d_3>(0);
                        g1.d_2 _infoLogsTable = new g1.d_2("logs_table", _columnsLogsTable, _foreignKeysLogsTable, _indicesLogsTable);
                        g1.d_2 _existingLogsTable = g1.d_2.a(db, "logs_table");
                        // Any difference in columns, foreign keys or indices returns a failed
                        // result that carries both descriptions, without throwing.
                        // support_category_table is not checked in that case.
                        if (!_infoLogsTable.equals(_existingLogsTable)) {
                            return new androidx.room.c.b_2(false, "logs_table(ru.solsatro.data.local.room.entities.EventLogs).\n"
                                    + " Expected:\n" + _infoLogsTable + "\n"
                                    + " Found:\n" + _existingLogsTable);
                        }
                        HashMap<String, g1.d_2.a_2> _columnsSupportCategoryTable = new HashMap<String, g1.d_2.a_2>(3);
                        _columnsSupportCategoryTable.put("categoryId", new g1.d_2.a_2("categoryId", "TEXT", true, 1, null, 1));
                        _columnsSupportCategoryTable.put("path", new g1.d_2.a_2("path", "TEXT", true, 0, null, 1));
                        _columnsSupportCategoryTable.put("categoryText", new g1.d_2.a_2("categoryText", "TEXT", true, 0, null, 1));
                        HashSet<g1.d_2.b_2> _foreignKeysSupportCategoryTable = new HashSet<g1.d_2.b_2>(0);
                        HashSet<g1.d_2.d_3> _indicesSupportCategoryTable = new HashSet<g1.d_2.d_3>(0);
                        g1.d_2 _infoSupportCategoryTable = new g1.d_2("support_category_table", _columnsSupportCategoryTable, _foreignKeysSupportCategoryTable, _indicesSupportCategoryTable);
                        g1.d_2 _existingSupportCategoryTable = g1.d_2.a(db, "support_category_table");
                        if (!_infoSupportCategoryTable.equals(_existingSupportCategoryTable)) {
                            return new androidx.room.c.b_2(false, "support_category_table(ru.solsatro.data.local.room.entities.SupportCategories).\n"
                                    + " Expected:\n" + _infoSupportCategoryTable + "\n"
                                    + " Found:\n" + _existingSupportCategoryTable);
                        }
                        return new androidx.room.c.b_2(true, null);
                    }
                });
        Context context = config.b;
        String name = config.c;
        // A null context is rejected here, after the callback has been built but before it is
        // handed on.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        return new j1.b_2(context, name, helper, false);
    }

    @Override
    public Map<Class<?>, List<Class<?>>> h() {
        final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Neither DAO needs type converters, so each one maps to an empty list.
        _typeConvertersMap.put(EventLogDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(SupportCategoryDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final g_2 d() {
        HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // There are no shadow tables or views. These two names must match the tables created in
        // a().
        return new g_2(this, _shadowTablesMap, _viewTables, "logs_table", "support_category_table");
    }

    @Override
    public List f() {
        return Arrays.asList();
    }

    @Override
    public Set<Class<? extends f1.a_2>> g() {
        final Set<Class<? extends f1.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends f1.a_2>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public EventLogDao logsDao() {
        // Double-checked locking. The volatile read is the fast path, and the recheck under the
        // lock ensures concurrent callers create only one instance.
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
                    categoryDao = new SupportCategoryDaoImpl(this);
                }
                return categoryDao;
            }
        }
    }
}
