package app.galvaren.edit;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.d0_2;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.f_2;

import component.GeneratedComponentHost;

import contextfix.ContextFix;

import viewmodel.ViewModelFactories;

import app.util.CommonUtils;

import ru.solsatro.ui.features.Screen;
import ru.solsatro.ui.features.rentevia.ui.GalvaRenEditFragment;

/**
 * Base for the linked-card edit screen. It owns the screen's injection component and wraps the
 * host context for it.
 */
public abstract class GalvaRenEditBase extends Screen
    implements GeneratedComponentHost {

    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean injected;
    public volatile f_2 componentManager;
    public final Object componentLock;
    public boolean componentInjected;

    public GalvaRenEditBase()
    {
        componentLock = new Object();
        componentInjected = false;
    }

    /**
     * The wrapper is built only once. Later calls keep the first wrapper and the injected flag
     * read when it was built.
     */
    public final void initContextWrapper()
    {
        if(contextWrapper == null)
        {
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.u(), this);
            injected = ContextFix.isDisabled(super.u());
        }
    }

    @Override
    public final void N(Activity activity)
    {
        K = true;
        ViewComponentManager.FragmentContextWrapper currentWrapper = contextWrapper;
        boolean flag;
        // A wrapper made for one activity must not be reused with another. The first attach, with
        // no wrapper yet, always passes.
        if(currentWrapper == null || f_2.b(currentWrapper) == activity)
            flag = true;
        else
            flag = false;
        CommonUtils.check(flag, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // componentInjected is shared with O, so inject runs at most once per instance, whichever
        // of N or O comes first.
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
    public final LayoutInflater T(Bundle bundle)
    {
        LayoutInflater layoutinflater = super.T(bundle);
        // Inflated layouts get a context that is wrapped together with this screen.
        return layoutinflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(layoutinflater, this));
    }

    @Override
    public final Object generatedComponent()
    {
        // Double-checked locking. componentManager is volatile so a thread reading it outside the
        // lock sees a fully built instance, and it is created at most once.
        if(componentManager == null)
            synchronized(componentLock)
            {
                if(componentManager == null)
                    componentManager = new f_2(this);
            }
        return componentManager.g();
    }

    @Override
    public final void O(Context context)
    {
        super.O(context);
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
    public final Context u()
    {
        // With no base context, this returns null unless injected is set. Otherwise the wrapper is
        // created on demand and returned.
        if(super.u() == null && !injected)
            return null;
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final d0_2.b_2 w()
    {
        return ViewModelFactories.forFragment(this, super.w());
    }
}
