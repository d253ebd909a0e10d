package repository

import ru.solsatro.data.local.room.entities.SupportCategories

/** Support categories stored on the device. */
interface SupportRepository {
    suspend fun hasCategories(): Boolean
    suspend fun saveCategories(categories: List<SupportCategories>)
    suspend fun getCategories(): List<SupportCategories>
}
