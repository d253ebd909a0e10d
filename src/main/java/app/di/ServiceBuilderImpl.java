package app.di;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

/**
 * Holds only the app component; no service instance is stored.
 */
public final class ServiceBuilderImpl implements ServiceComponentBuilder {
  public final AppComponent singleton;

  public ServiceBuilderImpl(AppComponent singleton) {
    this.singleton = singleton;
  }

  @Override
  public final ServiceComponentBuilder service(Service service) {
    return this;
  }

  // The app declares no Hilt service, so the service component has nothing to inject.
  @Override
  public final ServiceComponent build() {
    return new ServiceComponent() {};
  }

}
