package ru.solsatro.data.local.datasources

import data.dao.EventLogDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import ru.solsatro.data.local.room.entities.EventLogs

/**
 *
 *  Класс, предоставляющий бизнес-логику взаимодействия с EventLogDao.
 *
 *  Набор функций для работы с записями событий в локальной SQLite базе
 *
 */

class LoggingLocalDatasource(
    private val logDao: EventLogDao,
    private val scopeIo: CoroutineScope
) {

    /**
     * Обновляет запись события
     */
    suspend fun updateLog(logs: EventLogs): Unit = withContext(scopeIo.coroutineContext) {
        // Each call switches to scopeIo's coroutine context, so callers may invoke these methods
        // from any dispatcher.
        logDao.update(logs)
    }

    /**
     * Добавляет запись события
     */
    suspend fun addLog(logs: EventLogs): Unit = withContext(scopeIo.coroutineContext) {
        logDao.insert(logs)
    }

    /**
     * Удаляет запись
     */
    suspend fun deleteLog(logs: EventLogs): Unit = withContext(scopeIo.coroutineContext) {
        // Only transactionId reaches the DAO, so any stored record with that id is removed,
        // whatever the other fields of logs hold.
        logDao.deleteById(logs.transactionId)
    }

    /**
     * Возвращает все логи
     */
    suspend fun getAllLogs(): List<EventLogs> = withContext(scopeIo.coroutineContext) {
        logDao.getAll()
    }


}
