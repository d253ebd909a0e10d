/*
 * Acts as a thin support repository. Each method forwards to SupportLocalDatasource inside the IO
 * scope's coroutine context and returns its result unchanged.
 */
package ru.solsatro.data.local.repositories

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import ru.solsatro.data.local.datasources.SupportLocalDatasource
import ru.solsatro.data.local.room.entities.SupportCategories
import repository.SupportRepository

class SupportLocalRepository(private val scopeIo: CoroutineScope, private val supportLocalDatasource: SupportLocalDatasource) : SupportRepository {
    /**
     * Returns the datasource's checkSetupData result as the answer to whether categories exist.
     */
    override suspend fun hasCategories(): Boolean = withContext(scopeIo.coroutineContext) {
        supportLocalDatasource.checkSetupData()
    }

    /**
     * Passes the whole list to the datasource in a single call.
     */
    override suspend fun saveCategories(categories: List<SupportCategories>): Unit = withContext(scopeIo.coroutineContext) {
        supportLocalDatasource.addCategory(categories)
    }

    override suspend fun getCategories(): List<SupportCategories> = withContext(scopeIo.coroutineContext) {
        supportLocalDatasource.getSavedCategories()
    }
}
