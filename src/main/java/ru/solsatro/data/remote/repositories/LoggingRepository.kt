/*
 * Implements LogService by sending log bodies to the remote datasource and passing local event-log
 * storage calls straight to the local datasource. Each method does its work in withContext on the
 * injected scope's coroutine context, so callers may invoke it from any dispatcher. Only sendLogs
 * adds logic of its own, turning the event type into a LoggingCase before it calls the server
 * datasource.
 */
package ru.solsatro.data.remote.repositories

import repository.LogService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import logging.LoggingBody
import ru.solsatro.data.Return
import ru.solsatro.data.local.datasources.LoggingLocalDatasource
import ru.solsatro.data.local.room.entities.EventLogs
import ru.solsatro.data.remote.datasources.LoggingSrvDatasource
import ru.solsatro.data.remote.entities.post_body.LoggingCase

class LoggingRepository(
    private val scopeIo: CoroutineScope,
    private val loggingLocalDatasource: LoggingLocalDatasource,
    private val loggingSrvDatasource: LoggingSrvDatasource
) : LogService {
    override suspend fun sendLogs(body: LoggingBody): Return<Boolean> {
        return withContext(scopeIo.coroutineContext) {
            // Map the event type (by declaration order) to the server's logging case
            val lc = when (body.eventType.ordinal) {
                0 -> LoggingCase.PU_REPL
                1 -> LoggingCase.PU_TICKET
                2 -> LoggingCase.PU_COMPLAINT
                else -> throw NoWhenBranchMatchedException()
            }
            loggingSrvDatasource.sendLogs(lc, body)
        }
    }

    override suspend fun getUnsentLogs(): List<EventLogs> {
        // Returns every log that getAllLogs yields, with no filtering applied here.
        return withContext(scopeIo.coroutineContext) { loggingLocalDatasource.getAllLogs() }
    }

    override suspend fun insertLogs(logs: EventLogs) {
        withContext(scopeIo.coroutineContext) { loggingLocalDatasource.addLog(logs) }
    }

    override suspend fun updateLogs(logs: EventLogs) {
        withContext(scopeIo.coroutineContext) { loggingLocalDatasource.updateLog(logs) }
    }

    override suspend fun deleteLog(logs: EventLogs) {
        withContext(scopeIo.coroutineContext) { loggingLocalDatasource.deleteLog(logs) }

    }

}
