/*
 * Keeps MVI state in a StateFlow and processes actions. dispatch reduces the current state with
 * the action and publishes the result. It then passes the action to each middleware in list order,
 * along with the store itself so middlewares can dispatch further actions.
 */
package ru.solsatro.ui.core.redux

import app.mvi.Action
import app.mvi.Middleware
import app.mvi.MviState
import app.mvi.Reducer
import app.mvi.Store
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

open class BaseStore<S : MviState, A : Action>(
    initialState: S,
    private val reducer: Reducer<S, A>,
    private val middlewares: List<Middleware<S, A>>
) : Store<S, A> {
    private val mutableState = MutableStateFlow(initialState)
    /**
     * Returned as a read-only StateFlow, so only dispatch changes the value.
     */
    override fun getState(): StateFlow<S> = mutableState

    override suspend fun dispatch(action: A) {
        val state = mutableState.value
        val newState = reducer.reduce(state, action)
        mutableState.value = newState
        // Middlewares receive the state as it was before the reducer ran
        for (middleware in middlewares) {
            middleware.handle(action, state, this)
        }
    }
}
