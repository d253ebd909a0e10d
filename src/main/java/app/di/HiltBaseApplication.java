/*
 * Creates the application-wide AppComponent lazily through Hilt's ApplicationComponentManager and
 * injects it once when the application starts. generatedComponent returns the component from the
 * same manager that onCreate uses.
 */
package app.di;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

import app.util.CommonUtils;

import ru.solsatro.utils.ProstorApp;

public abstract class HiltBaseApplication extends Application implements GeneratedComponentManager<Object> {
    public final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(
                    () -> new AppComponent(new ApplicationContextModule(this), new CommonUtils())
            );

    /**
     * Set before the injection runs, so a repeated onCreate on this instance skips the injection.
     */
    public boolean componentInjected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    // Injection runs only once, before the rest of the application starts.
    @Override
    public void onCreate() {
        if (!componentInjected) {
            componentInjected = true;
            AppComponent component = (AppComponent) componentManager.generatedComponent();
            // Throws ClassCastException unless the concrete subclass is a ProstorApp.
            ProstorApp app = (ProstorApp) this;
            component.injectProstorApp();
        }
        super.onCreate();
    }
}
