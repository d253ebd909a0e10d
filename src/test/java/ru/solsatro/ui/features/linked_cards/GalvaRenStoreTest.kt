package ru.solsatro.ui.features.linked_cards

import android.app.Application
import ru.solsatro.ui.features.StandInBackend
import galvaren.GalvaRenReducer
import galvaren.GalvaRenStore
import galvaren.InitAction
import galvaren.PostLinkedCardItemAction
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.solsatro.R
import ru.solsatro.data.Return
import ru.solsatro.data.remote.entities.post_body.GalvaRenBody
import ru.solsatro.ui.features.linked_cards.mvi.GalvaRenMiddleware
import ru.solsatro.ui.features.linked_cards.mvi.GalvaRenState

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GalvaRenStoreTest {
    private val server = StandInBackend().apply { logIn() }

    @After
    fun tearDown() = server.close()

    @Test
    fun newCardNeedsATitleThatIsNotTakenBeforeItIsPosted() = runBlocking {
        server.backend.addWalletCard("04a1b2c3", "123456789", 100, 3)
        server.backend.addWalletCard("04d5e6f7", "987654321", 100, 3)
        val repository = server.linkedCards
        repository.postLinkedCardItem(GalvaRenBody("Дом", "04a1b2c3"))
        // The cast to Return.Success fails the test with a ClassCastException if the fetch returns
        // an error.
        val cards = (repository.getGalvaRen() as Return.Success).data.data
        val store = GalvaRenStore(GalvaRenMiddleware(repository, server.context), GalvaRenState(), GalvaRenReducer())
        // The store starts from the server's list, which already holds "Дом", together with the
        // second card's uid and number.
        store.dispatch(InitAction(cards, true, "04d5e6f7", "987654321"))

        // The first title is only whitespace, so the empty-title check must treat a blank string
        // as empty, not just a zero-length one.
        for ((title, error) in listOf(
            "  " to R.string.linked_cards_dialog_error_empty_title,
            "Дом" to R.string.linked_cards_dialog_error_repeat_title
        )) {
            store.dispatch(PostLinkedCardItemAction(GalvaRenBody(title, "04d5e6f7")))
            assertEquals(server.context.getString(error), store.state.value.errorMessage)
            assertNull(store.state.value.newLinkedCardResponse)
        }
        // The server still has one card, so neither refused post reached the backend.
        assertEquals(1, (repository.getGalvaRen() as Return.Success).data.data.size)

        store.dispatch(PostLinkedCardItemAction(GalvaRenBody("Работа", "04d5e6f7")))
        assertEquals("Работа", store.state.value.newLinkedCardResponse?.title)
        // The new card comes after the existing one, both in the store's list and in the server's
        // list checked below.
        assertEquals(listOf("Дом", "Работа"), store.state.value.newLinkedCardListResponse.map { it.title })
        assertEquals(listOf("Дом", "Работа"), (repository.getGalvaRen() as Return.Success).data.data.map { it.title })
    }
}
