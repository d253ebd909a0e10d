package profile;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import i3.GeneratedComponentHost;

import ru.solsatro.ui.features.Screen;
import app.util.CommonUtils;

public abstract class ProfileFragmentBase extends Screen implements GeneratedComponentHost {
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public boolean wrapperCreated;

    /**
     * Creates the wrapper once. wrapperCreated keeps the result of e3.a_2.a for the base context,
     * which u() reads later.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.u();
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(context, this);
            this.wrapperCreated = e3.a_2.a(super.u());
        }
    }

    @Override
    public final void N(Activity activity) {
        this.K = true;
        ViewComponentManager$FragmentContextWrapper viewComponentManager$FragmentContextWrapper = this.contextWrapper;
        boolean sameActivity = false;
        // A retained fragment reattached to another activity would keep a wrapper bound to the old
        // one, so a different activity fails this check.
        if (viewComponentManager$FragmentContextWrapper == null || FragmentComponentManager.findActivity(viewComponentManager$FragmentContextWrapper) == activity) {
            sameActivity = true;
        }
        CommonUtils.check(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Both attach overrides test the injected flag, so whichever runs first injects and the
        // other skips.
        if (!this.injected) {
            this.injected = true;
            ((ProfileInjectionCallback) generatedComponent()).inject();
        }
    }

    @Override
    public final LayoutInflater T(Bundle bundle) {
        LayoutInflater inflater = super.T(bundle);
        // Views inflated by this fragment get a context wrapper tied to the fragment.
        return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking, as in the activity: the volatile field plus a second check under
        // the lock yield one manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory w() {
        return g3.a_2.a(this, super.w());
    }

    @Override
    public final Context u() {
        // Returns null only when the base context is null and wrapperCreated is false. Otherwise
        // it always returns the wrapper, never the base context.
        if (super.u() == null && !this.wrapperCreated) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final void O(Context context) {
        super.O(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((ProfileInjectionCallback) generatedComponent()).inject();
        }
    }
}
