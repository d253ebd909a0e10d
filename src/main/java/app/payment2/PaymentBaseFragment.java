package app.payment2;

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
import ru.solsatro.ui.features.payment.ui.PaymentFragment;

/**
 * Hilt base for PaymentFragment. The context and layout inflater it exposes are wrapped with the
 * fragment's context wrapper.
 */
public abstract class PaymentBaseFragment extends Screen implements GeneratedComponentManager<Object> {

    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextInjectable;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * The wrapper is built once. The flag is read at that moment and never refreshed afterwards.
     */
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
        // Re-attaching must target the same activity. A retained fragment attached to a different
        // activity fails this check.
        CommonUtils.check(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Both onAttach overloads may run during one attach. The flag ensures inject() is called
        // only once.
        if (this.injected) {
            return;
        }
        this.injected = true;
        PaymentInjector injector = (PaymentInjector) generatedComponent();
        // throws ClassCastException for any other subclass
        PaymentFragment fragment = (PaymentFragment) this;
        injector.inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field publishes the manager built inside the lock
        // to other threads.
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
        initContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        PaymentInjector injector = (PaymentInjector) generatedComponent();
        // throws ClassCastException for any other subclass
        PaymentFragment fragment = (PaymentFragment) this;
        injector.inject();
    }

    @Override
    public final Context getContext() {
        // When no host context exists yet, this returns null unless contextInjectable is set.
        if (super.getContext() == null && !this.contextInjectable) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }
}
