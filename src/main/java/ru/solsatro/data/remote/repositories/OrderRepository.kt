/*
 * Implements PaymentRepository as a thin pass-through to OrderDatasource. Each method switches to
 * the injected scope's coroutine context and hands back the datasource's Return unchanged, with no
 * state or mapping of its own.
 */
package ru.solsatro.data.remote.repositories

import repository.PaymentRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import ru.solsatro.data.Return
import ru.solsatro.data.remote.datasources.OrderDatasource
import ru.solsatro.data.remote.entities.linked_bank_cards.BankCardResponse
import ru.solsatro.data.remote.entities.order.CreateOrderBody
import ru.solsatro.data.remote.entities.order.CreateOrderResponse
import ru.solsatro.data.remote.entities.order.OrderInfoResponse
import ru.solsatro.data.remote.entities.order.PreAuthBody
import ru.solsatro.data.remote.entities.order.PreAuthResponse

class OrderRepository(
    private val orderDatasource: OrderDatasource,
    private val scopeIo: CoroutineScope,
) : PaymentRepository {

    override suspend fun createOrder(body: CreateOrderBody): Return<CreateOrderResponse> {
        return withContext(scopeIo.coroutineContext) { orderDatasource.createOrder(body) }
    }

    /**
     * Delegates to preAuthOrder. This method and acceptReplenishment take the same PreAuthBody and
     * return the same PreAuthResponse type, so only the datasource call they make tells
     * pre-authorization apart from completion.
     */
    override suspend fun acceptCreditingMoney(
        orderId: String,
        body: PreAuthBody,
    ): Return<PreAuthResponse> {
        return withContext(scopeIo.coroutineContext) { orderDatasource.preAuthOrder(orderId, body) }
    }

    override suspend fun getOrderInfo(orderId: String): Return<OrderInfoResponse> {
        return withContext(scopeIo.coroutineContext) { orderDatasource.fetchOrderInfo(orderId) }
    }

    /**
     * Calls completeOrder, not preAuthOrder, even though its argument and result types match those
     * of acceptCreditingMoney.
     */
    override suspend fun acceptReplenishment(orderId: String, body: PreAuthBody): Return<PreAuthResponse> {
        return withContext(scopeIo.coroutineContext) { orderDatasource.completeOrder(orderId, body) }
    }

    /**
     * Card deletion also goes through OrderDatasource, by card id.
     */
    override suspend fun deleteBankCard(cardId: String): Return<BankCardResponse> {
        return withContext(scopeIo.coroutineContext) { orderDatasource.deleteBankCardById(cardId) }
    }

}
