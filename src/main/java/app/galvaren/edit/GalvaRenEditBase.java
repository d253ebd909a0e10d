/*
 * Adds dependency-injection plumbing to a fragment screen. It keeps a context wrapper tied to the
 * screen, builds a FragmentComponentManager lazily, injects once on attach, and supplies a wrapped
 * layout inflater and a wrapped view-model factory. Both onAttach overloads run initContextWrapper
 * and then a guarded inject. They share the componentInjected flag, so whichever runs first
 * injects and the other skips. Once attached, getContext and onGetLayoutInflater hand out the
 * wrapped context instead of the platform one.
 */
package app.galvaren.edit;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.util.CommonUtils;

import ru.solsatro.ui.features.Screen;
import ru.solsatro.ui.features.rentevia.ui.GalvaRenEditFragment;

public abstract class GalvaRenEditBase extends Screen
    implements GeneratedComponentManager<Object> {

    /**
     * Built once by initContextWrapper and reused after that; it stays null until the first attach
     * or getContext call.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Holds the result of isFragmentGetContextFixDisabled, which getContext reads to decide
     * whether to return null when there is no platform context.
     */
    public boolean injected;
    /**
     * Volatile so that the double-checked creation in generatedComponent hands a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    public boolean componentInjected;

    public GalvaRenEditBase()
    {
        componentLock = new Object();
        componentInjected = false;
    }

    public final void initContextWrapper()
    {
        if(contextWrapper == null)
        {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity)
    {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper currentWrapper = contextWrapper;
        boolean flag;
        // flag is false only when a wrapper already exists and its activity differs from the one
        // attaching now.
        if(currentWrapper == null || FragmentComponentManager.findActivity(currentWrapper) == activity)
            flag = true;
        else
            flag = false;
        CommonUtils.check(flag, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // The flag is set before injecting, so a later attach through either overload does not
        // inject a second time.
        if(!componentInjected)
        {
            componentInjected = true;
            GalvaRenEditInjector injector = (GalvaRenEditInjector)generatedComponent();
            // fails if this screen is not a GalvaRenEditFragment
            GalvaRenEditFragment fragment = (GalvaRenEditFragment)this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle)
    {
        LayoutInflater layoutinflater = super.onGetLayoutInflater(bundle);
        // Each call wraps the inflater's context anew, so views inflated here see the component
        // context.
        return layoutinflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutinflater, this));
    }

    @Override
    public final Object generatedComponent()
    {
        // Double-checked locking: the outer test skips the lock once the manager exists, and the
        // inner test stops two threads from each building one.
        if(componentManager == null)
            synchronized(componentLock)
            {
                if(componentManager == null)
                    componentManager = new FragmentComponentManager(this);
            }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Context context)
    {
        super.onAttach(context);
        initContextWrapper();
        if(!componentInjected)
        {
            componentInjected = true;
            GalvaRenEditInjector injector = (GalvaRenEditInjector)generatedComponent();
            // fails if this screen is not a GalvaRenEditFragment
            GalvaRenEditFragment fragment = (GalvaRenEditFragment)this;
            injector.inject();
        }
    }

    @Override
    public final Context getContext()
    {
        // Returns null only when the platform context is absent and injected is false; otherwise
        // it builds the wrapper if needed and returns it.
        if(super.getContext() == null && !injected)
            return null;
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
