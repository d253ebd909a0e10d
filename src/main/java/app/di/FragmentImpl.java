/*
 * Acts as both the builder and the fragment-level component that Hilt creates for each fragment
 * through ActivityRetainedImpl.fragmentComponentBuilder. fragment() records the fragment and
 * build() returns the same object, so builder and component share the recorded fragment and parent
 * references. View model factories come from the activity component. The only injector method with
 * a body builds a BiometryUtils for BiometryFragment from the application component's context,
 * main executor and prompt info.
 */
package app.di;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import biometrics.BiometryUtils;

import ru.solsatro.ui.features.biometry.ui.BiometryFragment;

/**
 * The fragment component and its builder in one: the Hilt bases cast it to their fragment's
 * injector, and DefaultViewModelFactories.getFragmentFactory to FragmentEntryPoint. Only
 * BiometryFragment has an injected field; every other injector method does nothing.
 */
public final class FragmentImpl implements FragmentComponentBuilder, FragmentComponent, GeneratedComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    app.ui.balance.BalanceInjector, app.confirmcode2.ConfirmCodeInjector, app.signup.nav.FragmentInjector,
    app.ui.fragment.HistoryFragmentInjector, app.valvilio.ValviLioComponent, app.manual.ManualEntryPoint,
    ui.newversion.di.NewVersionInjector, app.payment2.PaymentInjector,
    replenishment.ReplenishmentFragmentComponent, app.talvovel.TalvoVelNavigator,
    app.support.navigation.SupportInjector, profile.ProfileInjectionCallback, app.welcome.ui.Injector,
    app.galvaren.edit.GalvaRenEditInjector, calbefen.ui.FragmentInjector, ui.nav.FragmentInjector,
    ui.biometry.di.BiometryInjector {
  public final AppComponent singleton;

  public final SingletonImpl activityRetained;

  public final ActivityRetainedImpl activityRetainedImpl;

  /**
   * Set by fragment(); because the builder is also the built component, the value stays reachable
   * from the component.
   */
  public Fragment fragment;

  public FragmentImpl(AppComponent singleton, SingletonImpl activityRetained,
      ActivityRetainedImpl activityRetainedImpl) {
    this.singleton = singleton;
    this.activityRetained = activityRetained;
    this.activityRetainedImpl = activityRetainedImpl;
  }

  @Override
  public final FragmentComponentBuilder fragment(Fragment fragment) {
    this.fragment = fragment;
    return this;
  }

  @Override
  public final FragmentComponent build() {
    // Returning this instead of a new object means every value the builder received is already on
    // the component.
    return this;
  }

  @Override
  public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Delegates so that a fragment's view models resolve through the same key set and builder type
    // as its activity's.
    return activityRetainedImpl.getHiltInternalFactoryFactory();
  }

  @Override
  public final void inject() {
  }

  @Override
  public final void injectFragment() {
  }

  /**
   * Called from BiometryScreenBase when the fragment first attaches; it replaces the biometryUtils
   * field with a new instance.
   */
  @Override
  public final void injectFragment(BiometryFragment instance) {
    // BiometryUtils is unscoped: the fragment gets its own, built as the view model's is.
    instance.biometryUtils = new BiometryUtils(
        ApplicationContextModule_ProvideContextFactory.provideContext(singleton.appModule),
        AppComponent.provideMainExecutor(singleton), AppComponent.provideBiometricPromptInfo(singleton));
  }

  @Override
  public final void injectValviLioFragment() {
  }

  @Override
  public final void injectReplenishmentFragment() {
  }

  @Override
  public final void navigateToResult() {
  }
}
