package repository

import logging.LoggingBody
import ru.solsatro.data.Return
import ru.solsatro.data.local.room.entities.EventLogs

/** Event logs: sent to the server, and kept in Room until sent. Implemented by LoggingRepository. */
interface LogService {
    suspend fun sendLogs(body: LoggingBody): Return<Boolean>
    suspend fun getUnsentLogs(): List<EventLogs>
    suspend fun insertLogs(logs: EventLogs)
    suspend fun updateLogs(logs: EventLogs)
    suspend fun deleteLog(logs: EventLogs)
}
