/*
 * Declares the Room database with two DAO accessors, implemented by AppDb_Impl.
 */
package ru.solsatro.data.local.room;

import androidx.room.RoomDatabase;

import data.dao.EventLogDao;
import data.dao.SupportCategoryDao;

public abstract class AppDb extends RoomDatabase {
    public abstract EventLogDao logsDao();
    public abstract SupportCategoryDao categoryDao();
}
