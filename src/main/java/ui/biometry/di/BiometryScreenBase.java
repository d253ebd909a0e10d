/*
 * Hilt base for BiometryFragment: it lazily creates one FragmentComponentManager, wraps the host
 * context so Hilt lookups resolve through the fragment component, and injects the fragment on its
 * first attach. Both onAttach overloads follow the same order: call super, make the context
 * wrapper, then inject if not yet done. getContext and the layout inflater hand out the wrapped
 * context, and the default view model factory is replaced by Hilt's fragment factory.
 */
package ui.biometry.di;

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
import ru.solsatro.ui.features.biometry.ui.BiometryFragment;

import app.util.CommonUtils;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base of {@link BiometryFragment} that holds its Hilt component and injects the fragment
 * when it is attached.
 */
public abstract class BiometryScreenBase extends Screen
    implements GeneratedComponentManager<Object> {
  // Set once the fragment has been injected.
  public boolean injected = false;

  /**
   * Read outside the lock, so volatile makes a manager published by one thread visible to others
   * in the double-checked creation below.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public ViewComponentManager.FragmentContextWrapper componentContextWrapper;

  /**
   * When set, {@link #getContext()} returns the wrapper even if the host context is gone.
   */
  public boolean componentContextInjected;

  /**
   * Builds the wrapper only once, from the context at the first call, and reads the get-context
   * flag from that same context; later calls do nothing.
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
    // A first attach passes because the wrapper is still null; any later attach must come from the
    // activity the wrapper was built for.
    CommonUtils.check(componentContextWrapper == null
                || FragmentComponentManager.findActivity(componentContextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    // Whichever overload runs first injects; the flag stops the other from injecting a second
    // time.
    if (!injected) {
      injected = true;
      ((BiometryInjector) generatedComponent())
          .injectFragment((BiometryFragment) this);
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
      ((BiometryInjector) generatedComponent())
          .injectFragment((BiometryFragment) this);
    }
  }

  @Override
  public final Context getContext() {
    // Example: after detach the host context is null; with the flag false this returns null, with
    // it true it still returns the old wrapper.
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
