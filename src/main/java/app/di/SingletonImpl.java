/*
 * Activity-retained Hilt component that creates an ActivityBuilderImpl for each activity and holds
 * the retained lifecycle. The lifecycle comes from Hilt's factory through
 * ComponentBuilderProvider, wrapped in DoubleCheck so that it is created on first request and then
 * reused.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SingletonImpl implements ActivityRetainedComponent, GeneratedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
  public final AppComponent applicationModule;

  public final SingletonImpl self = this;

  /**
   * DoubleCheck caches the first value, so getActivityRetainedLifecycle returns one lifecycle
   * object per SingletonImpl however often it is called.
   */
  public Provider provider;

  public SingletonImpl(AppComponent appComponent) {
    this.applicationModule = appComponent;
    this.provider = DoubleCheck.provider(new ComponentBuilderProvider<>());
  }

  @Override
  public final ActivityComponentBuilder activityComponentBuilder() {
    // A new builder per call, receiving the application component and this instance as its
    // parents.
    return new ActivityBuilderImpl(applicationModule, self);
  }

  @Override
  public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return (ActivityRetainedLifecycle) provider.get();
  }

  public static final class ComponentBuilderProvider<T> implements Provider<T> {
    /**
     * Creates a new lifecycle on each call; the DoubleCheck wrapper is what limits it to one.
     */
    @Override
    public final T get() {
        // ActivityRetainedComponentManager.Lifecycle is package-private: its public factory makes it.
        return (T) ((Provider) ActivityRetainedComponentManager_Lifecycle_Factory.create()).get();
    }
  }
}
