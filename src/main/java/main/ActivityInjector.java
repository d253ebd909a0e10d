/*
 * Runs member injection for a BaseActivity once its context becomes available: the first call sets
 * the activity's injected flag and calls inject on its generated component, and every later call
 * does nothing.
 */
package main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityInjector implements OnContextAvailableListener {
    public final BaseActivity activity;

    @Override
    public final void onContextAvailable(Context context) {
        BaseActivity baseActivity = this.activity;
        if (!baseActivity.injected) {
            baseActivity.injected = true;
            ((InjectionCallback) baseActivity.generatedComponent()).inject();
        }
    }

    public ActivityInjector(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }
}
