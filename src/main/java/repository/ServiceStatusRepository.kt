package repository

import replenishment.ReplenishmentState2
import ru.solsatro.ui.cases.ServiceStatusCase
import state.ReplenishmentStateHolder

/** The replenishment progress steps, marked done, current or to come for a case; implemented by ServiceStatusLocalRepository. */
interface ServiceStatusRepository {
    suspend fun fetchServiceStatusList(case: ServiceStatusCase): List<ReplenishmentStateHolder<ReplenishmentState2>>
}
