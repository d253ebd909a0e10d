/*
 * Declares the messages of the successful-replenishment screen: dropping the open order, asking
 * for the progress steps and delivering them, and setting the replenished-up-on text.
 */
package talvovel

import app.mvi.Action
import replenishment.ReplenishmentState2
import state.ReplenishmentStateHolder

/** The actions of the successful-replenishment screen (TalvoVelStore). */
sealed interface TalvoVelAction : Action

object DeleteOpenOrderAction : TalvoVelAction

object LoadReplStatesAction : TalvoVelAction

/**
 * Each step is wrapped as Previous, Current or Next.
 */
data class ReplStatesLoaded(val list: List<ReplenishmentStateHolder<ReplenishmentState2>>) : TalvoVelAction

data class SetReplenishedUpOnAction(val replenishedUpOn: String) : TalvoVelAction
