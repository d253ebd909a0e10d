package ru.solsatro.data.local.datasources

import data.dao.SupportCategoryDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import ru.solsatro.data.local.room.entities.SupportCategories

/**
 *
 *  Класс, предоставляющий бизнес-логику взаимодействия с SupportCategoryDao.
 *
 *  Набор функций для работы с записями типов обращений в локальной SQLite базе
 *
 */
class SupportLocalDatasource(
    private val categoryDao: SupportCategoryDao,
    private val scopeIo: CoroutineScope
) {

    /**
     * Возвращает все типы обращений
     */
    suspend fun getSavedCategories(): List<SupportCategories> =
        withContext(scopeIo.coroutineContext) { categoryDao.getAll() }

    /**
     * Добавляет список типов обращений
     */
    suspend fun addCategory(list: List<SupportCategories>): Unit =
        withContext(scopeIo.coroutineContext) {
            // The whole list goes to the DAO in one call, switched to scopeIo's coroutine context.
            // checkSetupData reports through hasCategories whether categories were saved earlier,
            // so they need not be added again.
            categoryDao.insertAll(list)
        }


    /**
     * Проверяет, были ли ранее сохранены типы обращений
     */
    suspend fun checkSetupData(): Boolean =
        withContext(scopeIo.coroutineContext) { categoryDao.hasCategories() }


}
