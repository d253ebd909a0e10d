/*
 * Fronts CardDatasource for CardRepositoryApi callers. Each of the four methods suspends the
 * caller, runs one datasource fetch under the coroutine context of the injected scopeIo, and
 * returns that fetch's result unchanged. No state is kept between calls, so they may be made in
 * any order.
 */
package ru.solsatro.data.remote.repositories

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import repository.CardRepositoryApi
import ru.solsatro.data.Return
import ru.solsatro.data.remote.datasources.CardDatasource
import ru.solsatro.data.remote.entities.card.CardInfoPrintResponse
import ru.solsatro.data.remote.entities.post_body.OrderListBody

class CardRepository(
    private val cardDatasource: CardDatasource,
    private val scopeIo: CoroutineScope
) : CardRepositoryApi {

    /**
     * The return type is inferred from fetchCardInfo, so changing that datasource signature also
     * changes this public API.
     */
    override suspend fun getCardInfo(number: String) =
        withContext(scopeIo.coroutineContext) {
            cardDatasource.fetchCardInfo(number)
        }

    override suspend fun getCardInfoByPrint(number: String): Return<CardInfoPrintResponse> =
        withContext(scopeIo.coroutineContext) {
            cardDatasource.fetchCardInfoWithPrint(number)
        }

    override suspend fun getCardKeys(): Return<String> =
        withContext(scopeIo.coroutineContext) {
            cardDatasource.fetchCardKeys()
        }

    override suspend fun getOrderList(body: OrderListBody) =
        withContext(scopeIo.coroutineContext) {
            cardDatasource.fetchOrderList(body)
        }
}
