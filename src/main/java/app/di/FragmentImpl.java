package app.di;

import androidx.fragment.app.Fragment;

import builders.FragmentComponentBuilder;

public final class FragmentImpl implements FragmentComponentBuilder {
  public final AppComponent singleton;

  public final SingletonImpl activityRetained;

  public final ActivityRetainedImpl activityRetainedImpl;

  /**
   * The constructor leaves this null.
   */
  public Fragment fragment;

  /**
   * ActivityRetainedImpl.fragmentBuilder passes its own instance as the third argument.
   */
  public FragmentImpl(AppComponent singleton, SingletonImpl activityRetained,
      ActivityRetainedImpl activityRetainedImpl) {
    this.singleton = singleton;
    this.activityRetained = activityRetained;
    this.activityRetainedImpl = activityRetainedImpl;
  }

}
