/*
 * Hilt base for the confirm-code screen: it gives the fragment its own dependency component,
 * injects it once on first attach, and routes the fragment's context, layout inflater and default
 * ViewModel factory through Hilt wrappers. generatedComponent builds the component manager lazily
 * and at most once. Both onAttach overloads share the injected flag, and getContext relies on
 * initContextWrapper having run during attach.
 */
package app.confirmcode2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import app.util.CommonUtils;

import ru.solsatro.ui.features.Screen;
import ru.solsatro.ui.features.confirm_code.ui.ConfirmCodeFragment;

public abstract class ConfirmCodeBaseFragment extends Screen implements GeneratedComponentManager<Object> {

    /**
     * Copied from the FragmentGetContextFix flag when the wrapper is made; when false, getContext
     * returns null once the fragment has no base context.
     */
    public boolean contextInjectable;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before inject runs, so a second onAttach on the same instance skips injection.
     */
    public boolean injected = false;

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjectable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // A wrapper from an earlier attach must belong to this same activity; reattaching to a
        // different one is rejected here.
        CommonUtils.check(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ConfirmCodeInjector injector = (ConfirmCodeInjector) generatedComponent();
        // throws ClassCastException for any other subclass
        ConfirmCodeFragment fragment = (ConfirmCodeFragment) this;
        injector.inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated by this fragment get a Hilt context wrapper built around the inflater,
        // not the plain host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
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
        // super.onAttach(context) can itself call onAttach(Activity), which is why the shared
        // injected flag, not this method, ensures inject runs once.
        super.onAttach(context);
        initContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ConfirmCodeInjector injector = (ConfirmCodeInjector) generatedComponent();
        // throws ClassCastException for any other subclass
        ConfirmCodeFragment fragment = (ConfirmCodeFragment) this;
        injector.inject();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextInjectable) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }
}
