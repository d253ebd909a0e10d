/*
 * Store for the GalvaRen edit screen, holding GalvaRenEditState and accepting GalvaRenEditAction
 * values.
 */
package rentevia.mvi;

import ru.solsatro.ui.core.redux.BaseStore;
import ru.solsatro.ui.features.rentevia.mvi.GalvaRenEditMiddleware;
import ru.solsatro.ui.features.rentevia.mvi.GalvaRenEditState;

import app.util.CommonUtils;

public final class GalvaRenEditStore
        extends BaseStore<GalvaRenEditState, GalvaRenEditAction> {

    public GalvaRenEditStore(
            final GalvaRenEditMiddleware middleware,
            final GalvaRenEditState initialState, final CommonUtils commonUtils) {
        // The one middleware is wrapped in a single-element list and handed to BaseStore together
        // with the initial state and the utilities.
        super(
                initialState,
                commonUtils, CommonUtils.singletonListOf(middleware));
    }

}
