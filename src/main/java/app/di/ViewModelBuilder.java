/*
 * Collects the SavedStateHandle for one ViewModel scope, then creates the ViewModel component from
 * the application and retained components. The caller sets the handle through savedStateHandle,
 * which returns the builder for chaining, and then calls build.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import app.ui.util.AppUtils;
import app.util.CommonUtils;
import parser.CardKeysParser;

public final class ViewModelBuilder implements ViewModelComponentBuilder {
  public final AppComponent appComponent;

  /**
   * Set by savedStateHandle; it stays null until that method runs.
   */
  public SavedStateHandle lifecycleOwner;

  public final SingletonImpl parentComponent;

  public ViewModelBuilder(
      final AppComponent appComponent, final SingletonImpl parentComponent) {
    this.appComponent = appComponent;
    this.parentComponent = parentComponent;
  }

  @Override
  public final ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
    this.lifecycleOwner = handle;
    return this;
  }

  @Override
  public final ViewModelComponent build() {
    // Each call creates a new CardKeysParser and a new CommonUtils, so separate ViewModel
    // components never share them, while AppUtils.INSTANCE is the same object for all.
    return new ViewModelFactoryMap(appComponent, parentComponent, new CardKeysParser(), AppUtils.INSTANCE, new CommonUtils());
  }
}
