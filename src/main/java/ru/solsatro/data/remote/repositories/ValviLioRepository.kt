/*
 * Exposes the single LinkedBankCardsRepositoryApi query. getValviLio suspends, runs fetchValviLio
 * under scopeIo's coroutine context, and returns the datasource result unchanged, with its type
 * inferred.
 */
package ru.solsatro.data.remote.repositories

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import repository.LinkedBankCardsRepositoryApi
import ru.solsatro.data.remote.datasources.ValviLioDatasource

class ValviLioRepository(
    private val valviLioDatasource: ValviLioDatasource,
    private val scopeIo: CoroutineScope
) : LinkedBankCardsRepositoryApi {

    override suspend fun getValviLio() =
        withContext(scopeIo.coroutineContext) {
            valviLioDatasource.fetchValviLio()
        }
}
