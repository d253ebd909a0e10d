package app.talvovel

import app.mvi.Reducer
import ru.solsatro.ui.features.successful_replenishment.mvi.TalvoVelState
import replenishment2.ReplenishmentSuccessUi
import talvovel.ReplStatesLoaded
import talvovel.SetReplenishedUpOnAction
import talvovel.TalvoVelAction

/** The loaded progress list and the "replenished" text go into the state; other actions leave it. */
class TalvoVelReducer : Reducer<TalvoVelState, TalvoVelAction> {
    override fun reduce(state: TalvoVelState, action: TalvoVelAction): TalvoVelState = when (action) {
        is ReplStatesLoaded -> state.copy(replStateList = action.list)
        is SetReplenishedUpOnAction -> state.copy(ui = ReplenishmentSuccessUi(state.ui.isLoading, action.replenishedUpOn))
        else -> state
    }
}
