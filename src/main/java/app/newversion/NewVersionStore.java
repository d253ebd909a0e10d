/*
 * Builds the new-version store from an initial state, a reducer and one middleware. The base store
 * receives the middleware wrapped as a one-element list, so no other middleware takes part.
 */
package app.newversion;

import app.mvi.Reducer;
import app.util.CommonUtils;

public final class NewVersionStore extends ru.solsatro.ui.core.redux.BaseStore<ru.solsatro.ui.features.new_version.mvi.NewVersionState, NewVersionIntent> {
    public NewVersionStore(ru.solsatro.ui.features.new_version.mvi.NewVersionMiddleware newVersionMiddleware, ru.solsatro.ui.features.new_version.mvi.NewVersionState newVersionState, Reducer reducer) {
        super(newVersionState, reducer, CommonUtils.singletonListOf(newVersionMiddleware));
    }
}
