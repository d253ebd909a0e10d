/*
 * Serves as the activity-level Hilt component, handing out fragment components, the view model
 * factory and the set of view model class names Hilt may build. Fragment components are
 * FragmentImpl objects linked back to this instance, and view model builders are ViewModelBuilder
 * objects over the same application and retained components. getHiltInternalFactoryFactory ties
 * the pieces together: it reads the Application from the app module, then passes it with
 * getViewModelKeys and a new builder to Hilt's factory.
 */
package app.di;

import android.app.Application;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.internal.GeneratedComponent;

import main.InjectionCallback;

public final class ActivityRetainedImpl implements ActivityComponent, GeneratedComponent,
    DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, InjectionCallback {
  public final AppComponent singleton;

  public final SingletonImpl activityRetained;

  /**
   * Alias of this, passed down so each fragment component can reach its activity component.
   */
  public final ActivityRetainedImpl self = this;

  public ActivityRetainedImpl(AppComponent singleton, SingletonImpl activityRetained) {
    this.singleton = singleton;
    this.activityRetained = activityRetained;
  }

  // MainActivity has no injected fields.
  @Override
  public final void inject() {
  }

  @Override
  public final FragmentComponentBuilder fragmentComponentBuilder() {
    // A new FragmentImpl on every call, so each fragment gets its own component that shares this
    // activity component.
    return new FragmentImpl(singleton, activityRetained, self);
  }

  @Override
  public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      final Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singleton.appModule);
      // A null Application stops here with a NullPointerException carrying this message, before
      // the factory is built.
      Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
      final Set<String> viewModelClasses = getViewModelKeys();
      // Each call builds a new factory with a new ViewModelBuilder; FragmentImpl delegates here,
      // so fragments and their activity see the same key set.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, viewModelClasses,
          new ViewModelBuilder(singleton, activityRetained));
  }

  // Class names of the view models that Hilt may create; HiltViewModelFactory.createInternal (Screen,
  // for the screens with no Hilt base) reads them with getViewModelComponentBuilder.
  @Override
  public final Set<String> getViewModelKeys() {
      // A fresh set of twenty names is built on every call and wrapped read-only, so a caller that
      // tries to modify it gets an UnsupportedOperationException.
      return Collections.unmodifiableSet(
              new HashSet<>(Arrays.asList(
                  "ru.solsatro.ui.features.balance.BalanceVM", 
                  "ru.solsatro.ui.features.biometry.BiometryVM",
                      "ru.solsatro.ui.features.confirm_code.ConfirmCodeVM",
                      "ru.solsatro.ui.features.faq.FAQVM",
                      "ru.solsatro.ui.features.history.HistoryVM",
                      "ru.solsatro.ui.features.linked_bank_cards.ValviLioVM",
                      "ru.solsatro.ui.features.rentevia.GalvaRenEditVM",
                      "ru.solsatro.ui.features.linked_cards.GalvaRenVM",
                      "ru.solsatro.ui.features.main.MainVM",
                      "ru.solsatro.ui.features.manual.ManualVM",
                      "ru.solsatro.ui.features.new_version.NewVersionVM",
                      "ru.solsatro.ui.features.payment.PaymentVM",
                      "ru.solsatro.ui.features.read_card.ReadCardVM",
                      "ru.solsatro.ui.features.replenishment.ReplenishmentVM",
                      "ru.solsatro.ui.features.sign_up.SignUpVM",
                      "ru.solsatro.ui.features.successful_replenishment.TalvoVelVM",
                      "ru.solsatro.ui.features.calbefen.TormeVelVM",
                      "ru.solsatro.ui.features.support.SupportVM",
                      "ru.solsatro.ui.features.user_profile.UserProfileVM",
                      "ru.solsatro.ui.features.welcome.WelcomeVM")));
  }

  @Override
  public final ViewModelComponentBuilder getViewModelComponentBuilder() {
    // Like the factory above, this returns a new builder on each call rather than a shared one.
    return new ViewModelBuilder(singleton, activityRetained);
  }

  public final void onDestroyHook() {
  }
}
