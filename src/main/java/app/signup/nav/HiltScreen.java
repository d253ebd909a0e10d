/*
 * Base fragment that wires Hilt dependency injection into a Screen. On attach it wraps the host
 * context in a Hilt FragmentContextWrapper, lazily builds a FragmentComponentManager, casts its
 * component to FragmentInjector and calls inject at most once per instance. getContext, the layout
 * inflater and the default ViewModel factory are all routed through Hilt's wrappers, so views and
 * ViewModels the fragment creates work from the Hilt-aware context.
 */
package app.signup.nav;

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

import ru.solsatro.ui.features.Screen;
import ru.solsatro.ui.features.sign_up.ui.SignUpFragment;

import app.util.CommonUtils;

public abstract class HiltScreen extends Screen implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the double-checked locking in generatedComponent publishes a fully built manager
     * to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Result of the Hilt flag read when the wrapper is created; getContext returns null only when
     * this is false and the base context is null.
     */
    public boolean contextValid;
    public final Object componentLock = new Object();
    /**
     * Set before inject() runs, so when both onAttach overloads fire for one attach the second
     * returns early.
     */
    public boolean injected = false;

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextValid = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        FragmentInjector injector = (FragmentInjector) this.generatedComponent();
        // Only a SignUpFragment may be injected through this base class
        SignUpFragment fragment = (SignUpFragment) this;
        injector.inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // The wrapper is made once and kept, so a second attach to a different activity would
        // leave the fragment bound to the old one; this compares the wrapper's activity with the
        // new one first.
        CommonUtils.check(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        FragmentInjector injector = (FragmentInjector) this.generatedComponent();
        // Only a SignUpFragment may be injected through this base class
        SignUpFragment fragment = (SignUpFragment) this;
        injector.inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater local = super.onGetLayoutInflater(bundle);
        // Views inflated by this fragment receive a context wrapped for it, not the bare inflater
        // context.
        return local.cloneInContext(FragmentComponentManager.createContextWrapper(local, this));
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
    public final Context getContext() {
        if (super.getContext() == null && !this.contextValid) {
            return null;
        }
        this.ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getFragmentFactory(this, factory);
    }
}
