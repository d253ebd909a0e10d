/*
 * Declares suspending calls that look up a transport card by number or by print, fetch the card
 * keys, and list orders for an OrderListBody, each answer wrapped in Return.
 */
package repository

import ru.solsatro.data.Return
import ru.solsatro.data.remote.entities.DataResponse
import ru.solsatro.data.remote.entities.card.CardInfoPrintResponse
import ru.solsatro.data.remote.entities.card.CardInfoResponse
import ru.solsatro.data.remote.entities.post_body.OrderListBody
import ru.solsatro.data.remote.order.OrderListResponse

/** Transport card info, card keys and a card's orders; implemented by data.remote CardRepository. */
interface CardRepositoryApi {
    suspend fun getCardInfo(number: String): Return<CardInfoResponse>
    suspend fun getCardInfoByPrint(number: String): Return<CardInfoPrintResponse>
    /**
     * The keys come back as a bare String rather than a typed response.
     */
    suspend fun getCardKeys(): Return<String>
    suspend fun getOrderList(body: OrderListBody): Return<DataResponse<List<OrderListResponse>>>
}
