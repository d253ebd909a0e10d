package app.di;

import androidx.lifecycle.x_2;

/**
 * Holds the component it was built from. lifecycleOwner stays null until assigned.
 */
public final class ViewModelBuilder implements f3.d_2 {
  public final AppComponent appComponent;

  public x_2 lifecycleOwner;

  public final SingletonImpl parentComponent;

  public ViewModelBuilder(
      final AppComponent appComponent, final SingletonImpl parentComponent) {
    this.appComponent = appComponent;
    this.parentComponent = parentComponent;
  }
}
