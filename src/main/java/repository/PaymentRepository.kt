/*
 * Declares suspending calls that create an order, read its info by id, confirm it in one of two
 * ways and delete a saved bank card, each answer wrapped in Return.
 */
package repository

import ru.solsatro.data.Return
import ru.solsatro.data.remote.entities.linked_bank_cards.BankCardResponse
import ru.solsatro.data.remote.entities.order.CreateOrderBody
import ru.solsatro.data.remote.entities.order.CreateOrderResponse
import ru.solsatro.data.remote.entities.order.OrderInfoResponse
import ru.solsatro.data.remote.entities.order.PreAuthBody
import ru.solsatro.data.remote.entities.order.PreAuthResponse

/** Orders: create, poll, preauth, complete; and deleting a saved bank card. Implemented by OrderRepository. */
interface PaymentRepository {
    suspend fun createOrder(body: CreateOrderBody): Return<CreateOrderResponse>
    suspend fun getOrderInfo(orderId: String): Return<OrderInfoResponse>
    /**
     * This call and acceptReplenishment take the same PreAuthBody and give the same
     * PreAuthResponse; only the method differs.
     */
    suspend fun acceptCreditingMoney(orderId: String, body: PreAuthBody): Return<PreAuthResponse>
    suspend fun acceptReplenishment(orderId: String, body: PreAuthBody): Return<PreAuthResponse>
    /**
     * BankCardResponse declares no fields.
     */
    suspend fun deleteBankCard(cardId: String): Return<BankCardResponse>
}
