package app.valvilio;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.util.CommonUtils;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import ru.solsatro.ui.features.Screen;
import ru.solsatro.ui.features.linked_bank_cards.ui.ValviLioFragment;

/**
 * Base for ValviLioFragment. It supplies a component-backed context and runs injection once
 * on attach.
 */
public abstract class ValviLioHostFragment extends Screen implements GeneratedComponentManager<Object> {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hasParentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void ensureInjected() {
        // The wrapper and hasParentContext are captured once, from the context available at the
        // first call.
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper currentWrapper = this.contextWrapper;
        // A repeated attach must come from the same activity as the first, or the check fails.
        CommonUtils.check(currentWrapper == null || FragmentComponentManager.findActivity(currentWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureInjected();
        // Both onAttach overloads may run, and the flag keeps injection to one call per instance.
        if (!this.injected) {
            this.injected = true;
            ValviLioComponent valviLioComponent = (ValviLioComponent) generatedComponent();
            ValviLioFragment valviLioFragment = (ValviLioFragment) (this);
            valviLioComponent.injectValviLioFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater see a context that wraps this fragment rather than
        // the bare host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field, so the manager is created at most once even
        // with concurrent callers.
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
        ensureInjected();
        if (!this.injected) {
            this.injected = true;
            ValviLioComponent valviLioComponent = (ValviLioComponent) generatedComponent();
            ValviLioFragment valviLioFragment = (ValviLioFragment) (this);
            valviLioComponent.injectValviLioFragment();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only while detached with hasParentContext false. Otherwise callers get the
        // wrapper, never the raw context.
        if (super.getContext() == null && !this.hasParentContext) {
            return null;
        }
        ensureInjected();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
