/*
 * Wires the read-card state, reducer and one ReadCardMiddleware into a BaseStore typed for
 * ReadCardState and ReadCardAction.
 */
package app.readcard;

import ru.solsatro.ui.core.redux.BaseStore;
import ru.solsatro.ui.features.read_card.mvi.ReadCardMiddleware;
import ru.solsatro.ui.features.read_card.mvi.ReadCardState;

import app.util.CommonUtils;

public final class ReadCardStore extends BaseStore<ReadCardState, ReadCardAction> {

    public ReadCardStore(ReadCardMiddleware readCardMiddleware, ReadCardState readCardState, ReadCardReducer readCardReducer) {
        // The single middleware is passed in as a one-element list from
        // CommonUtils.singletonListOf.
        super(readCardState, readCardReducer, CommonUtils.singletonListOf(readCardMiddleware));
    }
}
