package calbefen.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.util.CommonUtils;

import ru.solsatro.ui.features.Screen;
import ru.solsatro.ui.features.calbefen.ui.TormeVelFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectableScreen
    extends Screen
    implements GeneratedComponentManager<Object> {
  /** The component manager for this Fragment, created once and then reused. */
  public volatile FragmentComponentManager componentManager;

  /** Lock used to guard the component manager instance. */
  public final Object componentLock = new Object();

  /** Boolean flag used to ensure the Fragment is injected only once. */
  public boolean isInjected = false;

  /** When set, {@link #getContext()} returns the wrapper even if the base context is null. */
  public boolean isContextAware;

  /** The context wrapper handed out by {@link #getContext()}. */
  public ViewComponentManager.FragmentContextWrapper componentContextWrapper;

  /**
   * The wrapper is built only once. Later calls keep the first wrapper and the context-aware flag
   * recorded with it.
   */
  public final void initContextWrapper() {
    if (componentContextWrapper == null) {
      componentContextWrapper
          = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      isContextAware = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Checks that the Fragment is not attached to a different activity, then injects it once.
   */
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);

    final ViewComponentManager.FragmentContextWrapper contextWrapper = componentContextWrapper;

    // With no wrapper yet, this check always passes. After that, the value taken from the wrapper
    // must be this same activity.
    CommonUtils.check(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");

    initContextWrapper();

    // The flag is set before injecting and is shared by both onAttach overloads, so the fragment
    // is never injected twice.
    if (!isInjected) {
      isInjected = true;
      FragmentInjector injector = (FragmentInjector) generatedComponent();
      // only a TormeVelFragment is injected here
      TormeVelFragment fragment = (TormeVelFragment) this;
      injector.inject();
    }
  }

  /**
   * Wraps the context of the inflater in a fragment context wrapper.
   */
  @Override
  @SuppressWarnings("AndroidJdkLibsChecker")
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // The inflater is cloned so that views inflated from it receive the fragment wrapper as their
    // context.
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    return result.cloneInContext(
        FragmentComponentManager.createContextWrapper(result, this));
  }

  /**
   * Returns the generated component used to inject dependencies into this fragment.
   */
  @Override
  public final Object generatedComponent() {
    // Double-checked locking creates the component manager only once.
    if (componentManager == null) {
      synchronized (componentLock) {
        // Checked again under the lock, since another thread may have created the manager while
        // this one waited.
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * Injects the Fragment the first time it is attached.
   */
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);

    initContextWrapper();

    if (!isInjected) {
      isInjected = true;
      FragmentInjector injector = (FragmentInjector) generatedComponent();
      // only a TormeVelFragment is injected here
      TormeVelFragment fragment = (TormeVelFragment) this;
      injector.inject();
    }
  }

  /**
   * Returns the wrapped context, or null when the Fragment has no context and the wrapper may not
   * stand in for it.
   */
  @SuppressWarnings("AndroidJdkLibsChecker")
  @Override
  public final Context getContext() {
    // Tested before initContextWrapper, so no wrapper is built around a null base context unless
    // the wrapper may stand in for it.
    if (super.getContext() == null && !isContextAware) {
      return null;
    }
    initContextWrapper();
    return componentContextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the default factory on to ViewModelFactories, which returns the factory this fragment
    // uses.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
