/*
 * Hands BaseStore its starting state, the reducer and a one-item list holding the middleware; it
 * adds no behavior of its own.
 */
package tormevel.mvi;

import ru.solsatro.ui.core.redux.BaseStore;
import ru.solsatro.ui.features.calbefen.mvi.TormeVelMiddleware;

import app.util.CommonUtils;

public final class TormeVelStore extends BaseStore<TormeVelState, TormeVelAction>
{
    
    public TormeVelStore(TormeVelMiddleware tormeVelMiddleware, TormeVelState tormeVelState, TormeVelReducer tormeVelReducer) {
        super(tormeVelState, tormeVelReducer, CommonUtils.singletonListOf(tormeVelMiddleware));
    }
}
