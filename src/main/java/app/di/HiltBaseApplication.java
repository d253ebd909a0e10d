package app.di;

import android.app.Application;

import i3.b_2;

import ru.solsatro.utils.ProstorApp;

/**
 * Application base class that owns the component manager. g() returns the component that the
 * manager holds.
 */
public abstract class HiltBaseApplication extends Application implements b_2 {
    public final dagger.hilt.android.internal.managers.d_2 componentManager =
            new dagger.hilt.android.internal.managers.d_2(
                    new dagger.hilt.android.internal.managers.e_2() {}
            );

    public boolean componentInjected = false;

    @Override
    public final Object g() {
        return componentManager.g();
    }

    // Injection runs only once, before the rest of the application starts.
    @Override
    public void onCreate() {
        // The flag limits injection to one run. Injection happens before super.onCreate(), so
        // injected members are ready before the rest of startup.
        if (!componentInjected) {
            componentInjected = true;
            MainErrorCardBinding component = (MainErrorCardBinding) componentManager.g();
            ProstorApp app = (ProstorApp) this;
            component.injectProstorApp();
        }
        super.onCreate();
    }
}
