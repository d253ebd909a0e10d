/*
 * Wires the main store: BaseStore gets the initial state, the reducer, and a fixed one-element
 * list holding the only middleware.
 */
package ui.main.actions;

import java.util.Collections;

import ru.solsatro.ui.core.redux.BaseStore;
import ru.solsatro.ui.features.main.mvi.MainMiddleware;
import ru.solsatro.ui.features.main.mvi.MainState;

public final class MainStore extends BaseStore<MainState, MainAction> {

    public MainStore(MainState initialState,
                     MainReducer mainReducer,
                     MainMiddleware mainMiddleware) {
        super(initialState, mainReducer, Collections.singletonList(mainMiddleware));
    }

}
