/*
 * Drives the card-edit reducer through init, the start of a rename and the arrival of the renamed
 * list. Each returned state is fed into the next reduce call.
 */
package app.util

import garlafen.CardsEditResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import rentevia.mvi.InitArgs
import rentevia.mvi.SetOperation
import rentevia.mvi.UpdateGalvaRenListSuccess
import ru.solsatro.data.remote.entities.linked_cards.GalvaRenResponse
import ru.solsatro.ui.features.rentevia.mvi.GalvaRenEditState

/** The linked-card edit reducer: a rename starts loading, and the new list ends it. */
class CommonUtilsTest {
    @Test
    fun renamedListReplacesTheCardsAndEndsLoading() {
        val reducer = CommonUtils()
        val old = listOf(GalvaRenResponse("1", "a1", "Дом"), GalvaRenResponse(null, "b2", null))
        // Init with the card whose first and third fields are null. The state stores it with those
        // fields replaced by fixed placeholder strings.
        var state = reducer.reduce(GalvaRenEditState(), InitArgs(old[1], 1, old))
        assertEquals(GalvaRenResponse("Не задан", "b2", "Нет названия"), state.linkedCardResponse)
        // The Idle operation is what sets the loading flag.
        state = reducer.reduce(state, SetOperation(CardsEditResult.Idle.INSTANCE))
        assertTrue(state.ui.isLoading)

        val renamed = listOf(old[0], GalvaRenResponse(null, "b2", "Работа"))
        state = reducer.reduce(state, UpdateGalvaRenListSuccess(renamed))
        assertEquals(renamed, state.newLinkedCardList)
        // The list given at init is kept unchanged beside the new one.
        assertEquals(old, state.oldLinkedCardList)
        assertFalse(state.ui.isLoading)
        assertNull(state.galvaRenEditNavigateCases)
    }
}
