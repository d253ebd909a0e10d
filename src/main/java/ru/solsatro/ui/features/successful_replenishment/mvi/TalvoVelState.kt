/*
 * Immutable screen state held by the store. The defaults give a fresh ReplenishmentSuccessUi and
 * an empty status list, and @Keep keeps the class from being shrunk away.
 */
package ru.solsatro.ui.features.successful_replenishment.mvi

import androidx.annotation.Keep
import app.mvi.MviState
import replenishment.ReplenishmentState2
import replenishment2.ReplenishmentSuccessUi
import state.ReplenishmentStateHolder

@Keep
data class TalvoVelState(
    val ui: ReplenishmentSuccessUi = ReplenishmentSuccessUi(),
    val replStateList: List<ReplenishmentStateHolder<ReplenishmentState2>> = listOf()
) : MviState
