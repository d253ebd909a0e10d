package app.di;

import android.app.Activity;

import builders.ActivityComponentBuilder;

public final class ActivityBuilderImpl implements ActivityComponentBuilder {
  public final AppComponent singleton;

  public final SingletonImpl activityRetainedImpl;

  /**
   * The constructor leaves this null.
   */
  public Activity activity;

  /**
   * Keeps both parents exactly as given.
   */
  public ActivityBuilderImpl(AppComponent singleton, SingletonImpl activityRetainedImpl) {
    this.singleton = singleton;
    this.activityRetainedImpl = activityRetainedImpl;
  }

}
