package support

import ru.solsatro.ui.core.redux.BaseStore
import ru.solsatro.ui.features.support.mvi.SupportMiddleware

/** Starts on the five category groups, with the one middleware. */
class SupportStore(
    middleware: SupportMiddleware,
    state: SupportState,
    reducer: SupportReducer
) : BaseStore<SupportState, SupportAction>(
    state.copy(items = reducer.groups()),
    reducer,
    listOf(middleware)
)
