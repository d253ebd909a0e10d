/*
 * Hilt-style base for the manual screen: it lazily builds one FragmentComponentManager, wraps the
 * fragment's context and layout inflater so they carry the component, and runs the entry point's
 * inject on the first attach. getContext and both onAttach overloads go through
 * ensureComponentContext, so the wrapper is made on first need and then reused. The injected flag
 * is shared by both onAttach overloads, so injection runs at most once per instance.
 */
package app.manual;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import app.util.CommonUtils;

import ru.solsatro.ui.features.Screen;
import ru.solsatro.ui.features.manual.ManualFragment;

public abstract class BaseManualFragment extends Screen implements GeneratedComponentManager<Object> {
  /**
   * Built once by ensureComponentContext from the base context; getContext returns this wrapper
   * rather than the base context.
   */
  public ViewComponentManager.FragmentContextWrapper componentContext;
  /**
   * Recorded when the wrapper is built, from Hilt's getContext fix flag; getContext uses it to
   * decide whether to answer null while the base context is null.
   */
  public boolean contextInjected;

  /**
   * Volatile so a thread that sees a non-null value in the unsynchronized first check also sees a
   * fully built manager.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();

  // Lazily creates the component manager using double-checked locking.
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

  /**
   * Idempotent: only the first call, while componentContext is still null, builds the wrapper and
   * reads the flag; later calls do nothing.
   */
  public final void ensureComponentContext() {
    if (componentContext == null) {
      componentContext =
          (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    // Whichever onAttach overload runs first sets this flag and injects; the other then skips
    // injection.
    if (!injected) {
      injected = true;
      ManualEntryPoint entryPoint = (ManualEntryPoint) generatedComponent();
      ManualFragment fragment = (ManualFragment) this;
      entryPoint.inject();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = componentContext;
    // Passes only when no wrapper exists yet or the existing wrapper belongs to this same
    // activity, so a wrapper never outlives a change of activity.
    CommonUtils.check(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    ensureComponentContext();
    if (!injected) {
      injected = true;
      ManualEntryPoint entryPoint = (ManualEntryPoint) generatedComponent();
      ManualFragment fragment = (ManualFragment) this;
      entryPoint.inject();
    }
  }

  @NonNull
  @Override
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater into a component-wrapped context so views inflated for this fragment see
    // the same component.
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // Returns the wrapped component context once a base context is available.
  @Override
  @Nullable
  public final Context getContext() {
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  @NonNull
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory with Hilt's fragment factory so view models created through it
    // come from the component.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Set true just before inject runs and never reset in this class.
   */
  public boolean injected = false;
}
