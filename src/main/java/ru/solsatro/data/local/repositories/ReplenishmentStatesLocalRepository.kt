/*
 * Serves the ordered replenishment progress steps from a list built in code rather than from its
 * data source, so the injected ReplenishmentStatesDataSource is held but not called here.
 * fetchStateList moves onto the I/O scope's coroutine context, builds five ReplenishmentStateItem
 * entries in step order, and returns the leading slice that matches the requested
 * ReplenishmentStateCases value.
 */
package ru.solsatro.data.local.repositories

import datasource.ReplenishmentStatesDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import model.ReplenishmentStateItem
import recycler.ListItem
import repository.ReplenishmentStatesRepository
import ru.solsatro.R
import ru.solsatro.ui.cases.ReplenishmentStateCases

class ReplenishmentStatesLocalRepository(
    private val dataSource: ReplenishmentStatesDataSource,
    private val ioScope: CoroutineScope,
) : ReplenishmentStatesRepository {

    /**
     * Runs on ioScope's coroutine context and returns a prefix of fullList whose length depends on
     * the case, so callers get steps in display order.
     */
    override suspend fun fetchStateList(
        cases: ReplenishmentStateCases,
    ): List<ListItem<ReplenishmentStateItem>> = withContext(ioScope.coroutineContext) {
        // Rebuilt on every call; the prefix logic below depends on this exact order. The first
        // item passes -1 rather than a string resource for descRes.
        val fullList = listOf(
            ReplenishmentStateItem(
                iconId = R.drawable.ic_progress_balance,
                titleRes = R.string.repl_state_title_set_money,
                descRes = -1
            ),
            ReplenishmentStateItem(
                iconId = R.drawable.ic_progress_equiring,
                titleRes = R.string.repl_state_title_holding,
                descRes = R.string.repl_state_desc_holding
            ),
            ReplenishmentStateItem(
                iconId = R.drawable.ic_progress_first_put,
                titleRes = R.string.repl_state_title_first_card_put,
                descRes = R.string.repl_state_desc_first_card_put
            ),
            ReplenishmentStateItem(
                iconId = R.drawable.ic_progress_second_put,
                titleRes = R.string.repl_state_title_second_card_put,
                descRes = R.string.repl_state_desc_second_card_put
            ),
            ReplenishmentStateItem(
                iconId = R.drawable.ic_progress_success_repl,
                titleRes = R.string.repl_state_title_successful,
                descRes = R.string.repl_state_desc_successful
            ),
        )
        // Each case shows the states up to and including its own step
        when (cases) {
            ReplenishmentStateCases.SET_SUM -> return@withContext fullList.take(1)
            ReplenishmentStateCases.EQUIRING -> return@withContext fullList.take(2)
            // For FIRST_CARD_PUT, take(3) yields the balance, holding and first-card-put items, in
            // that order.
            ReplenishmentStateCases.FIRST_CARD_PUT -> return@withContext fullList.take(3)
            ReplenishmentStateCases.SECOND_CARD_PUT -> return@withContext fullList.take(4)
        }
    }
}
