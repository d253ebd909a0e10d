/*
 * Wires the linked-card store: hands the initial GalvaRenState, the GalvaRenReducer and a
 * one-element middleware list to BaseStore, typed to GalvaRenState and GalvaRenAction.
 */
package galvaren;

import ru.solsatro.ui.core.redux.BaseStore;
import ru.solsatro.ui.features.linked_cards.mvi.GalvaRenMiddleware;
import ru.solsatro.ui.features.linked_cards.mvi.GalvaRenState;

import app.util.CommonUtils;

public final class GalvaRenStore extends BaseStore<GalvaRenState, GalvaRenAction> {
    public GalvaRenStore(
            final GalvaRenMiddleware middleware,
            final GalvaRenState initialState,
            final GalvaRenReducer reducer) {
        super(initialState, reducer, CommonUtils.singletonListOf(middleware));
    }
}
