package app.di;

import builders.ActivityComponentBuilder;

import providers.InstanceProvider;

import retained.RetainedLifecycle;

import scoping.Memoizer;

public final class SingletonImpl extends SingletonBase {
  public final AppComponent applicationModule;

  public final SingletonImpl self = this;

  public InstanceProvider provider;

  public SingletonImpl(AppComponent appComponent) {
    this.applicationModule = appComponent;
    // The provider is wrapped once per instance, and serviceBuilder reads from it.
    this.provider = Memoizer.memoize(new ComponentBuilderProvider<>());
  }

  @Override
  public final ActivityComponentBuilder activityBuilder() {
    return new ActivityBuilderImpl(applicationModule, self);
  }

  @Override
  public final RetainedLifecycle serviceBuilder() {
    // A value of the wrong type fails with ClassCastException here, not inside the provider.
    return (RetainedLifecycle) provider.get();
  }

  /**
   * The cast to T is unchecked because of erasure, so a type mismatch only shows where the result
   * is used.
   */
  public static final class ComponentBuilderProvider<T> implements InstanceProvider<T> {
    @Override
    public final T get() {
        return (T) new dagger.hilt.android.internal.managers.c.d_2();
    }
  }
}
