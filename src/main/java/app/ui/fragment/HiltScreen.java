package app.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import ru.solsatro.ui.features.Screen;
import ru.solsatro.ui.features.history.ui.HistoryFragment;
import app.util.CommonUtils;

public abstract class HiltScreen extends Screen implements GeneratedComponentManager<Object> {

  @Nullable public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;

  @Nullable public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public boolean parentHasContext;

  @NonNull
  @Override
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater get the wrapper as their context, so they can reach
    // this fragment.
    return original.cloneInContext(
        FragmentComponentManager.createContextWrapper(original, this));
  }

  @Override
  @Nullable
  public final Context getContext() {
    // Without a parent context, no context is returned unless parentHasContext is set.
    if (super.getContext() == null && !parentHasContext) {
      return null;
    }
    ensureContextWrapper();
    // This is nullable-annotated because fragmentContextWrapper is nullable-annotated. However, if
    // super.getContext() is nonnull, then fragmentContextWrapper will be set by
    // ensureContextWrapper() and will return the same non-null value here.
    return fragmentContextWrapper;
  }

  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = fragmentContextWrapper;
    // A wrapper left from an earlier attach must match this activity by reference, so a retained
    // fragment fails this check.
    CommonUtils.check(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContextWrapper();
    // Both this override and the one below can run for one instance; the flag limits injection to
    // a single call.
    if (!injected) {
      injected = true;
      HistoryFragmentInjector injector = (HistoryFragmentInjector) generatedComponent();
      HistoryFragment fragment = (HistoryFragment) this;
      injector.inject();
    }
  }

  @Override
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      HistoryFragmentInjector injector = (HistoryFragmentInjector) generatedComponent();
      HistoryFragment fragment = (HistoryFragment) this;
      injector.inject();
    }
  }

  public final void ensureContextWrapper() {
    if (fragmentContextWrapper == null) {
      fragmentContextWrapper =
          (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Captured once alongside the wrapper. While it is set, u() keeps returning the wrapper even
      // after super.getContext() becomes null.
      parentHasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /** Lazily creates the component manager using double-checked locking. */
  @Override
  public final Object generatedComponent() {
    // The volatile field keeps double-checked locking correct, so at most one FragmentComponentManager is built per
    // instance.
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
  @NonNull
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
