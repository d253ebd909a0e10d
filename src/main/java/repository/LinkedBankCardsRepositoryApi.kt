package repository

import ru.solsatro.data.Return
import ru.solsatro.data.remote.entities.DataResponse
import ru.solsatro.data.remote.entities.linked_bank_cards.ValviLioResponse

/** The user's saved bank cards; implemented by data.remote ValviLioRepository. */
interface LinkedBankCardsRepositoryApi {
    suspend fun getValviLio(): Return<DataResponse<List<ValviLioResponse>>>
}
