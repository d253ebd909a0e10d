/*
 * Hilt base for a ReadCardFragment screen. It lazily creates a FragmentComponentManager, wraps the
 * fragment's context in a component context, and injects the fragment once on its first attach.
 * getContext, the layout inflater and the default ViewModel factory all go through Hilt's wrapper
 * or factory, so views and ViewModels reach the component.
 */
package ui.nav;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.util.CommonUtils;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import ru.solsatro.ui.features.NfcScreen;
import ru.solsatro.ui.features.read_card.ui.ReadCardFragment;

public abstract class ReadCardScreenBase extends NfcScreen implements GeneratedComponentManager<Object> {

  @Override
  public final Object generatedComponent() {
    // Double-checked locking on the volatile componentManager builds the manager once, even if
    // several threads ask at the same time.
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
  public final Context getContext() {
    // Before attach, or after detach while contextReady is false, there is no base context, so
    // null is returned instead of a wrapper.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initComponentContext() {
    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // contextReady records whether the get-context fix is disabled; when it is, getContext keeps
      // returning the wrapper after the base context is gone.
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // isParentInjected is true on the first attach, when no wrapper exists yet. On later attaches
    // the wrapper's activity must be the one passed in; otherwise the check receives false along
    // with the message.
    boolean isParentInjected = componentContext == null;
    CommonUtils.check(isParentInjected || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    // The injected flag limits injection to the first attach, whichever onAttach overload runs
    // first.
    if (!injected) {
      injected = true;
      FragmentInjector injector = (FragmentInjector) generatedComponent();
      // Checked cast: this base is only meant for ReadCardFragment.
      ReadCardFragment fragment = (ReadCardFragment) this;
      injector.inject();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    if (!injected) {
      injected = true;
      FragmentInjector injector = (FragmentInjector) generatedComponent();
      // Checked cast: this base is only meant for ReadCardFragment.
      ReadCardFragment fragment = (ReadCardFragment) this;
      injector.inject();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a Hilt context wrapper lets views inflated by this fragment reach
    // its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public ViewComponentManager.FragmentContextWrapper componentContext;
  public boolean contextReady;
  public boolean injected = false;
}
