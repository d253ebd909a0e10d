/*
 * Base for WelcomeFragment that wires Hilt injection. It wraps the fragment's context, builds the
 * FragmentComponentManager lazily, and injects on the first attach. Both onAttach overloads share
 * componentInjected, so later attaches do not inject again, and ensureContextWrapper builds the
 * wrapper only once. getContext and onGetLayoutInflater hand out the wrapped context, and the
 * default ViewModel factory goes through Hilt's fragment factory.
 */
package app.welcome.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import app.util.CommonUtils;

import ru.solsatro.ui.features.Screen;
import ru.solsatro.ui.features.welcome.ui.WelcomeFragment;

public abstract class HiltWelcomeFragment extends Screen implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the double-checked locking in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before inject() runs, so a second onAttach call does not inject again.
     */
    public boolean componentInjected = false;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * From FragmentGetContextFix; decides what getContext returns when the fragment has no base
     * context.
     */
    public boolean contextWrapperDisabled;

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Built from super.getContext(), so it wraps the host context rather than the wrapper,
            // and it is only built when none exists yet.
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextWrapperDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper viewComponentManager$FragmentContextWrapper = this.contextWrapper;
        // If a wrapper already exists, the activity it resolves to must be the one now attaching;
        // otherwise CommonUtils.check receives false along with the retention message.
        CommonUtils.check(viewComponentManager$FragmentContextWrapper == null || FragmentComponentManager.findActivity(viewComponentManager$FragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.componentInjected) {
            this.componentInjected = true;
            Injector injector = (Injector) generatedComponent();
            // The cast requires the runtime class to be WelcomeFragment; any other subclass fails
            // here with ClassCastException.
            WelcomeFragment fragment = (WelcomeFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries a component context wrapper, so views inflated for this
        // fragment get the Hilt-aware context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked check skips the lock once the manager exists, and
        // the locked check makes sure only one manager is created.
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
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.componentInjected) {
            this.componentInjected = true;
            Injector injector = (Injector) generatedComponent();
            WelcomeFragment fragment = (WelcomeFragment) this;
            injector.inject();
        }
    }

    @Override
    public final Context getContext() {
        // With no base context this returns null, unless contextWrapperDisabled is true; then it
        // falls through and returns the wrapper instead.
        if (super.getContext() == null && !this.contextWrapperDisabled) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the normal factory in Hilt's fragment factory, so ViewModels are created through
        // it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
