/*
 * Builder that Hilt asks for an activity component: SingletonImpl.activityComponentBuilder creates
 * it with the application and retained components, activity() records the activity and returns the
 * same builder for chaining, and build() produces the component.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

public final class ActivityBuilderImpl implements ActivityComponentBuilder {
  public final AppComponent singleton;

  public final SingletonImpl activityRetainedImpl;

  public Activity activity;

  public ActivityBuilderImpl(AppComponent singleton, SingletonImpl activityRetainedImpl) {
    this.singleton = singleton;
    this.activityRetainedImpl = activityRetainedImpl;
  }

  @Override
  public final ActivityComponentBuilder activity(Activity activity) {
    this.activity = activity;
    return this;
  }

  @Override
  public final ActivityComponent build() {
    // Each call creates a fresh ActivityRetainedImpl tied to the same two parent components.
    return new ActivityRetainedImpl(singleton, activityRetainedImpl);
  }

}
