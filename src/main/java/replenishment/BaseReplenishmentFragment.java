package replenishment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.util.CommonUtils;

import ru.solsatro.ui.features.NfcScreen;
import ru.solsatro.ui.features.replenishment.ui.ReplenishmentFragment;

/**
 * Hosts the Hilt fragment component for ReplenishmentFragment. It wraps the context and inflater
 * so that views and ViewModels see the component.
 */
public abstract class BaseReplenishmentFragment extends NfcScreen implements GeneratedComponentManager<Object> {
   public ViewComponentManager.FragmentContextWrapper contextWrapper;
   public boolean contextInjected;
   /**
    * Volatile so the double-checked creation below publishes a fully built manager to other
    * threads.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

   @Override
   public final Object generatedComponent() {
      // Checking again inside the lock keeps two racing threads from each creating a manager.
      if (this.componentManager == null) {
         Object lock = this.componentLock;
         synchronized(lock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   /**
    * Creates the wrapper only once. Later attaches reuse it, and onAttach(Activity) checks that
    * they come from the same activity.
    */
   public final void ensureComponentContext() {
      if (this.contextWrapper == null) {
         this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
         // Decides whether getContext may return the wrapper while the fragment has no base
         // context.
         this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.ensureComponentContext();
      // The injected flag makes injection run once, even though both onAttach overloads try it.
      if (!this.injected) {
         this.injected = true;
         ReplenishmentFragmentComponent component = (ReplenishmentFragmentComponent)this.generatedComponent();
         // The cast verifies that this is the fragment the component injects
         ReplenishmentFragment fragment = (ReplenishmentFragment)this;
         component.injectReplenishmentFragment();
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
      boolean sameActivity;
      if (wrapper != null) {
         // With no wrapper yet this is the first attach, so any activity is accepted.
         sameActivity = FragmentComponentManager.findActivity(wrapper) == activity;
      } else {
         sameActivity = true;
      }

      // A retained fragment re-attached to another activity would keep a wrapper around the old
      // one, so this fails fast.
      CommonUtils.check(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureComponentContext();
      if (!this.injected) {
         this.injected = true;
         ReplenishmentFragmentComponent component = (ReplenishmentFragmentComponent)this.generatedComponent();
         // The cast verifies that this is the fragment the component injects
         ReplenishmentFragment fragment = (ReplenishmentFragment)this;
         component.injectReplenishmentFragment();
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Views inflated through this inflater get a context tied to the fragment component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Context getContext() {
      // Returns null when the fragment is detached, unless the context flag allows the wrapper.
      if (super.getContext() == null && !this.contextInjected) {
         return null;
      }
      this.ensureComponentContext();
      return this.contextWrapper;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the default factory so ViewModels can be created through the Hilt component.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
