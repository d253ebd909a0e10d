/*
 * Checks BaseStore's dispatch order with a counting state. The reducer runs before any middleware,
 * and each middleware gets the state from before the action. A dispatch made inside a middleware
 * finishes, with its own middleware pass, before the outer pass goes on.
 */
package ru.solsatro.ui.core.redux

import app.mvi.Action
import app.mvi.Middleware
import app.mvi.MviState
import app.mvi.Reducer
import app.mvi.Store
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class BaseStoreTest {
    private data class Count(val value: Int) : MviState
    private data class Add(val amount: Int, val again: Boolean) : Action

    @Test
    fun reducesFirstThenHandsMiddlewaresThePreviousStateInOrder() = runBlocking {
        val seen = mutableListOf<String>()
        val reducer = Reducer<Count, Add> { state, action -> Count(state.value + action.amount) }
        val first = object : Middleware<Count, Add> {
            override suspend fun handle(action: Add, state: Count, store: Store<Count, Add>) {
                seen += "first ${state.value}->${store.state.value.value}"
                if (action.again) store.dispatch(Add(10, false))
            }
        }
        val second = object : Middleware<Count, Add> {
            override suspend fun handle(action: Add, state: Count, store: Store<Count, Add>) {
                seen += "second ${state.value}"
            }
        }
        val store = BaseStore(Count(1), reducer, listOf(first, second))

        store.dispatch(Add(2, true))

        assertEquals(13, store.state.value.value)
        // Add(2) turns 1 into 3, and first logs 1->3 and dispatches Add(10). That dispatch makes
        // 13 and runs first (3->13) and second (3), and only then does the outer second see 1.
        assertEquals(listOf("first 1->3", "first 3->13", "second 3", "second 1"), seen)
    }
}
