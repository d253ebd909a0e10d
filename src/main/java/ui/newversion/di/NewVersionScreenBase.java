/*
 * Hilt base for NewVersionFragment: it lazily creates one FragmentComponentManager, wraps the host
 * context so Hilt lookups go through the fragment component, and runs injection on first attach.
 * Both onAttach overloads call super, build the context wrapper, then call the component's
 * no-argument injectFragment if that has not happened yet. getContext and the layout inflater
 * return the wrapped context, and view models are created through Hilt's fragment factory.
 */
package ui.newversion.di;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import ru.solsatro.ui.features.Screen;
import ru.solsatro.ui.features.new_version.ui.NewVersionFragment;

import app.util.CommonUtils;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base of {@link NewVersionFragment} that holds its Hilt component and runs its injection
 * when it is attached.
 */
public abstract class NewVersionScreenBase extends Screen
    implements GeneratedComponentManager<Object> {
  // Set once the fragment has been injected.
  public boolean injected = false;

  /**
   * Read without the lock, so volatile lets a manager created by one thread be seen by others in
   * the double-checked creation below.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public ViewComponentManager.FragmentContextWrapper componentContextWrapper;

  /**
   * When set, {@link #getContext()} returns the wrapper even if the host context is gone.
   */
  public boolean componentContextInjected;

  /**
   * The wrapper is made once, from the context seen on the first call, along with the get-context
   * flag read from that context; later calls change nothing.
   */
  public final void initComponentContext() {
    if (componentContextWrapper == null) {
      componentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      componentContextInjected =
          FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // On first attach the wrapper is null and the check passes; a later attach must come from the
    // same activity the wrapper was created for.
    CommonUtils.check(componentContextWrapper == null
                || FragmentComponentManager.findActivity(componentContextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    // Whichever onAttach overload runs first performs injection; this flag keeps the other from
    // repeating it.
    if (!injected) {
      injected = true;
      // The component must implement NewVersionInjector, as FragmentImpl does, or this cast throws
      // ClassCastException.
      NewVersionInjector injector = (NewVersionInjector) generatedComponent();
      NewVersionFragment fragment = (NewVersionFragment) this;
      injector.injectFragment();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    if (!injected) {
      injected = true;
      NewVersionInjector injector = (NewVersionInjector) generatedComponent();
      NewVersionFragment fragment = (NewVersionFragment) this;
      injector.injectFragment();
    }
  }

  @Override
  public final Context getContext() {
    // Example: once detached, the host context is null; with the flag false this returns null,
    // with it true the earlier wrapper is still returned.
    if (super.getContext() == null && !componentContextInjected) {
      return null;
    }
    initComponentContext();
    return componentContextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
