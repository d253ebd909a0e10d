/*
 * Builds the progress steps of a replenishment for a status screen. Five fixed steps, each with an
 * icon, a title and a description resource, are tagged as done, current or upcoming according to
 * the given ServiceStatusCase. The case sets how many leading steps count as done, and the step
 * right after them becomes current. The work runs in the IO scope's coroutine context.
 */
package ru.solsatro.data.local.repositories

import datasource.ServiceStatusLocalDatasource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import state.ReplenishmentStateHolder
import ru.solsatro.R
import ru.solsatro.ui.cases.ServiceStatusCase
import repository.ServiceStatusRepository
import replenishment.ReplenishmentState2

class ServiceStatusLocalRepository(private val ds: ServiceStatusLocalDatasource, private val scopeIo: CoroutineScope) : ServiceStatusRepository {
    override suspend fun fetchServiceStatusList(case: ServiceStatusCase): List<ReplenishmentStateHolder<ReplenishmentState2>> = withContext(scopeIo.coroutineContext) {
        // The first step passes -1 where the others pass a description resource.
        val list = listOf(
            ReplenishmentState2(R.drawable.ic_progress_balance, R.string.repl_state_title_set_money, -1),
            ReplenishmentState2(R.drawable.ic_progress_equiring, R.string.repl_state_title_holding, R.string.repl_state_desc_holding),
            ReplenishmentState2(R.drawable.ic_progress_first_put, R.string.repl_state_title_first_card_put, R.string.repl_state_desc_first_card_put),
            ReplenishmentState2(R.drawable.ic_progress_second_put, R.string.repl_state_title_second_card_put, R.string.repl_state_desc_second_card_put),
            ReplenishmentState2(R.drawable.ic_progress_success_repl, R.string.repl_state_title_successful, R.string.repl_state_desc_successful)
        )
        // Only the states up to the given case are returned
        val done = when(case) {
            // For example, MONEY_HOLDING gives done = 1: step 0 is Previous, step 1 (holding) is
            // Current and steps 2 to 4 are Next.
            ServiceStatusCase.MONEY_HOLDING -> list.take(1)
            ServiceStatusCase.FIRST_PUT_CARD -> list.take(2)
            ServiceStatusCase.SECOND_PUT_CARD -> list.take(3)
            // SUCCESSFUL_REPLENISHMENT gives done = 4, so steps 0 to 3 are Previous and the last
            // step is Current. Since done never reaches 5, the last step is never Previous. With
            // no else branch, any new case value needs its own branch here to compile.
            ServiceStatusCase.SUCCESSFUL_REPLENISHMENT -> list.take(4)
        }.size
        // The steps taken are done, the one after them is current, the rest are still to come.
        list.mapIndexed { i, s -> if (i < done) ReplenishmentStateHolder.Previous(s) else if (i == done) ReplenishmentStateHolder.Current(s) else ReplenishmentStateHolder.Next(s) }
    }
}
