/*
 * Handles new-version intents for an MVI store by checking the intent's runtime type. CloseAction
 * starts a guide, and ContinueAction sets a tap listener; both use the guide utilities of the
 * store's current state value. BackAction marks NEW_VERSION_GUIDE as shown through the router,
 * using the stored Context. Any other intent type does nothing.
 */
package ru.solsatro.ui.features.new_version.mvi;

import android.content.Context;

import app.ui.util.AppUtils;

import app.mvi.Middleware;
import app.mvi.Store;

import app.newversion.BackAction;
import app.newversion.CloseAction;
import app.newversion.ContinueAction;
import app.newversion.NewVersionIntent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import ru.solsatro.utils.guideUtils.GuideCases;

public final class NewVersionMiddleware implements Middleware<NewVersionState, NewVersionIntent> {
    public final Context context;
    public final AppUtils router;

    @Override
    public final Object handle(NewVersionIntent action, NewVersionState state, Store<NewVersionState, NewVersionIntent> store, Continuation<? super Unit> continuation) {
        NewVersionIntent intent = action;

        // The handlers receive the store itself, so they can work with it after this method has
        // returned.
        if (intent instanceof CloseAction) {
            store.getState().getValue().getGuideUtils()
                    .startGuide(new StartGuideHintHandler(store));
        } else if (intent instanceof ContinueAction) {
            store.getState().getValue().getGuideUtils()
                    .setOnTapListener(new OnTapListenerHandler(store));
        } else if (intent instanceof BackAction) {
            this.router.setGuideShown(GuideCases.NEW_VERSION_GUIDE, true, this.context);
        }
        // Returns Unit.INSTANCE directly, so this suspending call finishes without ever
        // suspending.
        return Unit.INSTANCE;
    }

    public NewVersionMiddleware(AppUtils router, Context context) {
        this.router = router;
        this.context = context;
    }
}
