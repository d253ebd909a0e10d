/*
 * Store for BiometryState that handles BiometryAction values. It passes BaseStore the initial
 * state, the dispatcher and a list built by singletonListOf holding only the given
 * BiometryMiddleware.
 */
package app.biometry;

import ru.solsatro.ui.core.redux.BaseStore;
import ru.solsatro.ui.features.biometry.mvi.BiometryMiddleware;
import ru.solsatro.ui.features.biometry.mvi.BiometryState;
import app.util.CommonUtils;

public final class BiometryStore extends BaseStore<BiometryState, BiometryAction> {
    public BiometryStore(BiometryState initialState, StoreDispatcher storeDispatcher, BiometryMiddleware biometryMiddleware) {
		super(initialState, storeDispatcher, CommonUtils.singletonListOf(biometryMiddleware));
    }
}
