package app.di;

import builders.ServiceComponentBuilder;

/**
 * Holds only the app component; no service instance is stored.
 */
public final class ServiceBuilderImpl implements ServiceComponentBuilder {
  public final AppComponent singleton;

  public ServiceBuilderImpl(AppComponent singleton) {
    this.singleton = singleton;
  }

}
