/*
 * Implements LinkedCardsRepositoryApi by forwarding each linked-card operation to
 * GalvaRenDatasource: listing, adding, editing, blocking and deleting. Every call runs inside
 * withContext on scopeIo's context and returns the datasource's result as is, with no caching and
 * no checks on cardId or bodies.
 */
package ru.solsatro.data.remote.repositories

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import repository.LinkedCardsRepositoryApi
import ru.solsatro.data.remote.datasources.GalvaRenDatasource
import ru.solsatro.data.remote.entities.post_body.AddLinkedCardBody
import ru.solsatro.data.remote.entities.post_body.GalvaRenBody

class GalvaRenRepository(
    private val GalvaRenDatasource: GalvaRenDatasource,
    private val scopeIo: CoroutineScope
) : LinkedCardsRepositoryApi {

    /**
     * As with the other overrides here, the return type is inferred from the datasource call.
     */
    override suspend fun getGalvaRen() =
        withContext(scopeIo.coroutineContext) {
            GalvaRenDatasource.fetchGalvaRenList()
        }

    /**
     * Editing reuses AddLinkedCardBody, while postLinkedCard takes GalvaRenBody.
     */
    override suspend fun edit(cardId: String, body: AddLinkedCardBody) =
        withContext(scopeIo.coroutineContext) {
           GalvaRenDatasource.editLinkedCard(cardId, body)
        }

    override suspend fun postLinkedCardItem(body: GalvaRenBody) =
        withContext(scopeIo.coroutineContext) {
            GalvaRenDatasource.postLinkedCard(body)
        }

    override suspend fun block(cardId: String) =
        withContext(scopeIo.coroutineContext) {
            GalvaRenDatasource.blockLinkedCard(cardId)
        }

    override suspend fun delete(cardId: String) =
        withContext(scopeIo.coroutineContext) {
            GalvaRenDatasource.deleteLinkedCard(cardId)
        }
}
