package ru.solsatro.ui.features.rentevia

import android.app.Application
import android.text.Editable
import app.util.CommonUtils
import garlafen.CardsEditResult
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import repository.LinkedCardsRepositoryApi
import rentevia.mvi.GalvaRenEditStore
import rentevia.mvi.InitArgs
import rentevia.mvi.OnConfirmTap
import rentevia.mvi.SetOperation
import ru.solsatro.R
import ru.solsatro.data.Return
import ru.solsatro.data.remote.entities.post_body.GalvaRenBody
import ru.solsatro.ui.features.StandInBackend
import ru.solsatro.ui.features.rentevia.mvi.GalvaRenEditMiddleware
import ru.solsatro.ui.features.rentevia.mvi.GalvaRenEditState

/** Rename, block and delete each go through the edit store to the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GalvaRenEditStoreTest {
    private val server = StandInBackend().apply { logIn() }
    private val repository = server.linkedCards

    @After
    fun tearDown() = server.close()

    /**
     * The cast fails the test if the fetch returns an error.
     */
    private fun serverCards() = runBlocking { (repository.getGalvaRen() as Return.Success).data.data }

    /**
     * api defaults to the real repository. The failure test passes a wrapper instead.
     */
    private fun confirm(position: Int, operation: CardsEditResult, title: String, api: LinkedCardsRepositoryApi = repository) = runBlocking {
        val cards = serverCards()
        val store = GalvaRenEditStore(GalvaRenEditMiddleware(api, server.context), GalvaRenEditState(), CommonUtils())
        store.dispatch(InitArgs(cards[position], position, cards))
        store.dispatch(SetOperation(operation))
        // The confirm tap takes an Editable, as a text field would supply, built here with
        // Android's factory.
        store.dispatch(OnConfirmTap(Editable.Factory.getInstance().newEditable(title)))
        store.state.value
    }

    private fun link(vararg titles: String) = runBlocking {
        titles.forEachIndexed { i, title ->
            server.backend.addWalletCard("04a1b2c$i", "12345678$i", 100, 3)
            repository.postLinkedCardItem(GalvaRenBody(title, "04a1b2c$i"))
        }
    }

    @Test
    fun renameNeedsATitleAndChangesTheServersList() {
        link("Дом", "Работа")
        // An empty title with the rename operation is refused before reaching the server, so the
        // server's list is unchanged.
        val blank = confirm(1, CardsEditResult.Idle.INSTANCE, "")
        assertEquals(server.context.getString(R.string.linked_cards_dialog_error_empty_title), blank.ui.errorMessage)
        assertEquals(listOf("Дом", "Работа"), serverCards().map { it.title })

        val renamed = confirm(1, CardsEditResult.Idle.INSTANCE, "Дача")
        assertEquals(listOf("Дом", "Дача"), serverCards().map { it.title })
        // The renamed card keeps its position in both the server's list and the state's list.
        assertEquals(listOf("Дом", "Дача"), renamed.newLinkedCardList?.map { it.title })
    }

    @Test
    fun blockAndDeleteChangeTheServersCards() {
        link("Дом", "Работа")
        confirm(0, CardsEditResult.Saved.INSTANCE, "")
        // The block is checked through the card source, since the linked list here does not show
        // it.
        assertTrue(runBlocking { (server.cardSource.fetchCardInfo("04a1b2c0") as Return.Success).data.isBlocked })
        val deleted = confirm(0, CardsEditResult.Dismissed.INSTANCE, "")
        assertEquals(listOf("Работа"), serverCards().map { it.title })
        assertEquals(listOf("Работа"), deleted.newLinkedCardList?.map { it.title })
    }

    @Test
    fun aDeleteThatFailsKeepsTheCardAndShowsTheError() {
        link("Дом", "Работа")
        val unreachable = object : LinkedCardsRepositoryApi by repository {
            // Only delete is overridden to fail with an IOException; every other call goes to the
            // real repository.
            override suspend fun delete(cardId: String): Return<Boolean> = Return.Error(java.io.IOException())
        }
        val state = confirm(0, CardsEditResult.Dismissed.INSTANCE, "", unreachable)
        assertEquals(server.context.getString(R.string.error_something_wrong), state.ui.errorMessage)
        // On failure the state has no new list and shows the generic error, and the server still
        // has both cards.
        assertEquals(null, state.newLinkedCardList)
        assertEquals(listOf("Дом", "Работа"), serverCards().map { it.title })
    }
}
