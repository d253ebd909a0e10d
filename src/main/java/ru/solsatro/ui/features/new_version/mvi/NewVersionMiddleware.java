package ru.solsatro.ui.features.new_version.mvi;

import android.content.Context;

import app.ui.util.AppUtils;

import app.mvi.Action;
import app.mvi.Middleware;
import app.mvi.MviState;
import app.mvi.Store;

import app.newversion.BackAction;
import app.newversion.CloseAction;
import app.newversion.ContinueAction;
import app.newversion.NewVersionIntent;

import coroutine.context.c;

import ru.solsatro.ui.core.redux.BaseStore;
import ru.solsatro.utils.guideUtils.GuideCases;

public final class NewVersionMiddleware implements Middleware {
    public final Context context;
    public final AppUtils router;

    @Override
    public final Object invoke(Action action, MviState state, Store store, c continuation) {
        NewVersionIntent intent = (NewVersionIntent) action;

        // Close and continue read the guide helper from current state, so the store must be a
        // BaseStore holding NewVersionState.
        if (intent instanceof CloseAction) {
            ((NewVersionState) ((BaseStore) store).state.getValue()).getGuideUtils()
                    .startGuide(new NewVersionMiddleware$startGuide$2$1(store));
        } else if (intent instanceof ContinueAction) {
            ((NewVersionState) ((BaseStore) store).state.getValue()).getGuideUtils()
                    .setOnTapListener(new NewVersionMiddleware$onTapListener$1$1(store));
        } else if (intent instanceof BackAction) {
            // Back marks the new-version guide as shown, using the context for the write.
            this.router.setGuideShown(GuideCases.NEW_VERSION_GUIDE, true, this.context);
        }
        // Every branch, and any intent matching none, returns the same result object.
        return l3.c.a;
    }

    public NewVersionMiddleware(AppUtils router, Context context) {
        this.router = router;
        this.context = context;
    }
}
