package app.replenishment.mvi;

import history.HistoryReducer;
import ru.solsatro.ui.core.redux.BaseStore;
import ru.solsatro.ui.features.history.mvi.HistoryMiddleware;
import ru.solsatro.ui.features.history.mvi.HistoryState;
import ru.solsatro.ui.features.replenishment.mvi.ReplenishmentMiddleware;
import ru.solsatro.ui.features.replenishment.mvi.ReplenishmentState;

public final class ReplenishmentStore extends BaseStore {

    /**
     * This overload seeds the store with a HistoryState, a HistoryReducer and the history
     * middleware.
     */
    public ReplenishmentStore(HistoryMiddleware historyMiddleware) {
        super(
            new HistoryState(false, null, null, null, null, null, null, 127, null),
            new HistoryReducer(),
            t.c.t(historyMiddleware)
        );
    }

    public ReplenishmentStore(ReplenishmentState replenishmentState, ReplenishmentReducer replenishmentReducer, ReplenishmentMiddleware replenishmentMiddleware) {
        // Each store gets exactly one middleware, which is passed through t.c.t.
        super(replenishmentState, replenishmentReducer, t.c.t(replenishmentMiddleware));
    }
}
