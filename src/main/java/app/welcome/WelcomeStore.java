/*
 * Builds the welcome screen's store by handing BaseStore the initial state, the reducer and a
 * one-element list holding the welcome middleware.
 */
package app.welcome;

import app.util.CommonUtils;

import ru.solsatro.ui.core.redux.BaseStore;
import ru.solsatro.ui.features.welcome.mvi.WelcomeMiddleware;
import ru.solsatro.ui.features.welcome.mvi.WelcomeState;

public final class WelcomeStore extends BaseStore<WelcomeState, WelcomeAction> {
    public WelcomeStore(WelcomeMiddleware middleware, WelcomeState state, WelcomeReducer reducer) {
        super(state, reducer, CommonUtils.singletonListOf(middleware));
    }
}
