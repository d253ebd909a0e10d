/*
 * Runs the side effects for successful-replenishment actions. It saves a null open order, and it
 * loads service statuses and feeds them back into the store as ReplStatesLoaded. Other actions
 * pass through with no effect here.
 */
package ru.solsatro.ui.features.successful_replenishment.mvi

import android.content.Context
import app.mvi.Middleware
import app.mvi.Store
import app.ui.util.AppUtils
import talvovel.DeleteOpenOrderAction
import talvovel.LoadReplStatesAction
import talvovel.ReplStatesLoaded
import talvovel.TalvoVelAction
import ru.solsatro.ui.cases.ServiceStatusCase
import repository.ServiceStatusRepository

class TalvoVelMiddleware(
    private val statusRepository: ServiceStatusRepository,
    private val navigator: AppUtils,
    private val context: Context,
) : Middleware<TalvoVelState, TalvoVelAction>
{
    /**
     * The current state is ignored, so only the action decides what happens.
     */
    override suspend fun handle(
        action: TalvoVelAction,
        state: TalvoVelState,
        store: Store<TalvoVelState, TalvoVelAction>
    )
    {
        process(action, store)
    }

    suspend fun process(
        action: TalvoVelAction,
        store: Store<TalvoVelState, TalvoVelAction>
    ) {
        when(action)
        {
            is DeleteOpenOrderAction -> navigator.saveOpenOrder(context, null)
            is LoadReplStatesAction -> {
                // Suspends until the repository returns the statuses for the
                // SUCCESSFUL_REPLENISHMENT case. The list then re-enters the store as a new action
                // instead of being written to state here.
                val list = statusRepository.fetchServiceStatusList(ServiceStatusCase.SUCCESSFUL_REPLENISHMENT)
                store.dispatch(ReplStatesLoaded(list))
            }

            else -> Unit
        }
    }
}
