/*
 * Runnable that, when run, removes a RecreateHelper.ValueHolder from the application's activity
 * lifecycle callbacks, so the removal can be posted and done later. The holder is passed as the
 * callback itself, so it must be an ActivityLifecycleCallbacks.
 */
package app.compat;

import android.app.Application;

public final class UnregisterCallbackTask implements Runnable {
    public final Application application;
    public final RecreateHelper.ValueHolder callback;

    public UnregisterCallbackTask(Application application, RecreateHelper.ValueHolder callback) {
        this.application = application;
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.application.unregisterActivityLifecycleCallbacks(this.callback);
    }
}
