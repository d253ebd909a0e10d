package app.replenishment.mvi;

import app.util.CommonUtils;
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
            new HistoryState(),
            new HistoryReducer(),
            CommonUtils.singletonListOf(historyMiddleware)
        );
    }

    public ReplenishmentStore(ReplenishmentState replenishmentState, ReplenishmentReducer replenishmentReducer, ReplenishmentMiddleware replenishmentMiddleware) {
        // Each store gets exactly one middleware, which is passed through t.c.t.
        super(replenishmentState, replenishmentReducer, CommonUtils.singletonListOf(replenishmentMiddleware));
    }
}
