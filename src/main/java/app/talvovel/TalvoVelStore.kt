package app.talvovel

import ru.solsatro.ui.core.redux.BaseStore
import ru.solsatro.ui.features.successful_replenishment.mvi.TalvoVelMiddleware
import ru.solsatro.ui.features.successful_replenishment.mvi.TalvoVelState
import talvovel.TalvoVelAction

/** The success screen's store: its one middleware, the initial state and the reducer. */
class TalvoVelStore(middleware: TalvoVelMiddleware, state: TalvoVelState, reducer: TalvoVelReducer) :
    BaseStore<TalvoVelState, TalvoVelAction>(state, reducer, listOf(middleware))
