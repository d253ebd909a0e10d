/*
 * Base fragment that sets up Hilt injection for BalanceFragment. It wraps the fragment's context
 * in a component context, creates the FragmentComponentManager lazily, and runs the injector on
 * the first attach. Both onAttach overloads call initComponentManager before generatedComponent,
 * and the injected flag keeps later attaches from injecting again. getContext and
 * onGetLayoutInflater hand out the wrapped context.
 */
package app.ui.balance;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.util.CommonUtils;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import ru.solsatro.ui.features.Screen;
import ru.solsatro.ui.features.balance.ui.BalanceFragment;

public abstract class HiltBaseFragment extends Screen implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Taken from the FragmentGetContextFix flag. When it is true, getContext returns the wrapper
     * even after the fragment's own context has gone null.
     */
    public boolean contextInjected;
    public ViewComponentManager.FragmentContextWrapper componentContext = null;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void initComponentManager() {
        // The wrapper and flag are computed once; later calls keep the first wrapper.
        if (this.componentContext == null) {
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean sameActivity = true;
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentContext;
        // A reattach to a different activity than the one behind the existing wrapper makes
        // CommonUtils.check fail.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        CommonUtils.check(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!this.injected) {
            this.injected = true;
            BalanceInjector injector = (BalanceInjector) generatedComponent();
            // This cast fails with ClassCastException for any subclass other than BalanceFragment.
            BalanceFragment fragment = (BalanceFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned onto a component-aware wrapper so that views inflated through it
        // get the fragment's Hilt context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Second check under the lock, so only one thread creates the manager.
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
        initComponentManager();
        if (!this.injected) {
            this.injected = true;
            BalanceInjector injector = (BalanceInjector) generatedComponent();
            // Same cast as in the Activity overload: it holds only for BalanceFragment instances.
            BalanceFragment fragment = (BalanceFragment) this;
            injector.inject();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while detached unless the flag in contextInjected is set. Otherwise it
        // ensures the wrapper exists and returns it.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initComponentManager();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
