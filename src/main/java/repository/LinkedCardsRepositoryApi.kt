/*
 * Declares suspending calls over the user's linked transport cards: listing them, adding one,
 * editing, blocking and deleting by card id, each answer wrapped in Return.
 */
package repository

import ru.solsatro.data.Return
import ru.solsatro.data.remote.entities.DataResponse
import ru.solsatro.data.remote.entities.linked_cards.GalvaRenResponse
import ru.solsatro.data.remote.entities.post_body.AddLinkedCardBody
import ru.solsatro.data.remote.entities.post_body.GalvaRenBody

/** The user's linked transport cards; implemented by data.remote GalvaRenRepository. */
interface LinkedCardsRepositoryApi {
    suspend fun getGalvaRen(): Return<DataResponse<List<GalvaRenResponse>>>
    suspend fun postLinkedCardItem(body: GalvaRenBody): Return<GalvaRenResponse>
    /**
     * The new values for the card named by cardId travel in an AddLinkedCardBody.
     */
    suspend fun edit(cardId: String, body: AddLinkedCardBody): Return<GalvaRenResponse>
    /**
     * Both block and delete answer only with a Boolean.
     */
    suspend fun block(cardId: String): Return<Boolean>
    suspend fun delete(cardId: String): Return<Boolean>
}
