package app.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.d0_2;

import component.GeneratedComponentHost;
import contextflags.ContextFlags;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.f_2;
import factories.ViewModelFactories;
import ru.solsatro.ui.features.Screen;
import ru.solsatro.ui.features.history.ui.HistoryFragment;
import app.util.CommonUtils;

public abstract class HiltScreen extends Screen implements GeneratedComponentHost {

  @Nullable public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;

  @Nullable public volatile f_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public boolean parentHasContext;

  @NonNull
  @Override
  public final LayoutInflater T(@Nullable Bundle savedInstanceState) {
    LayoutInflater original = super.T(savedInstanceState);
    // Views inflated through this inflater get the wrapper as their context, so they can reach
    // this fragment.
    return original.cloneInContext(
        new ViewComponentManager.FragmentContextWrapper(original, this));
  }

  @Override
  @Nullable
  public final Context u() {
    // Without a parent context, no context is returned unless parentHasContext is set.
    if (super.u() == null && !parentHasContext) {
      return null;
    }
    ensureContextWrapper();
    // This is nullable-annotated because fragmentContextWrapper is nullable-annotated. However, if
    // super.u() is nonnull, then fragmentContextWrapper will be set by
    // ensureContextWrapper() and will return the same non-null value here.
    return fragmentContextWrapper;
  }

  @Override
  public final void N(@NonNull Activity activity) {
    K = true;
    ViewComponentManager.FragmentContextWrapper wrapper = fragmentContextWrapper;
    // A wrapper left from an earlier attach must match this activity by reference, so a retained
    // fragment fails this check.
    CommonUtils.check(
        wrapper == null || f_2.b(wrapper) == activity,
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
  public final void O(@NonNull Context context) {
    super.O(context);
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
          new ViewComponentManager.FragmentContextWrapper(super.u(), this);
      // Captured once alongside the wrapper. While it is set, u() keeps returning the wrapper even
      // after super.u() becomes null.
      parentHasContext = ContextFlags.isSet(super.u());
    }
  }

  /** Lazily creates the component manager using double-checked locking. */
  @Override
  public final Object generatedComponent() {
    // The volatile field keeps double-checked locking correct, so at most one f_2 is built per
    // instance.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new f_2(this);
        }
      }
    }
    return componentManager.g();
  }

  @Override
  @NonNull
  public final d0_2.b_2 w() {
    return ViewModelFactories.wrap(this, super.w());
  }
}
