/*
 * Assembles the confirm-code state, reducer and a single middleware into a BaseStore.
 */
package app.confirmcode;

import app.util.CommonUtils;

import ru.solsatro.ui.core.redux.BaseStore;
import ru.solsatro.ui.features.confirm_code.mvi.ConfirmCodeMiddleware;
import ru.solsatro.ui.features.confirm_code.mvi.ConfirmCodeState;

/**
 * The confirm-code store, with its one middleware.
 */
public final class ConfirmCodeStore extends BaseStore<ConfirmCodeState, ConfirmCodeAction> {
    public ConfirmCodeStore(ConfirmCodeMiddleware middleware, ConfirmCodeState state, ConfirmCodeReducer reducer) {
        // BaseStore takes the state, the reducer, then a list of middlewares, so the one
        // middleware goes in a single-element list.
        super(state, reducer, CommonUtils.singletonListOf(middleware));
    }
}
