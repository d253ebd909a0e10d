package ru.solsatro.data.local.repositories

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import ru.solsatro.data.local.datasources.SupportLocalDatasource
import ru.solsatro.data.local.room.entities.SupportCategories
import repository.SupportRepository

/**
 * Every method hands the call straight to supportLocalDatasource, running it in scopeIo's context.
 * Results and failures from the datasource pass through unchanged.
 */
class SupportLocalRepository(private val scopeIo: CoroutineScope, private val supportLocalDatasource: SupportLocalDatasource) : SupportRepository {
    override suspend fun checkSetupData(): Boolean = withContext(scopeIo.coroutineContext) {
        supportLocalDatasource.checkSetupData()
    }

    override suspend fun addCategory(categories: List<SupportCategories>): Unit = withContext(scopeIo.coroutineContext) {
        supportLocalDatasource.addCategory(categories)
    }

    override suspend fun getSavedCategories(): List<SupportCategories> = withContext(scopeIo.coroutineContext) {
        supportLocalDatasource.getSavedCategories()
    }
}
