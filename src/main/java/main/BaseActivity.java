/*
 * Base activity that registers an ActivityInjector in its constructor and lazily builds one
 * ActivityComponentManager. The injector and ViewModel lookups both go through that manager.
 * Whatever component it produces must implement InjectionCallback, or the injector's cast fails.
 */
package main;

import androidx.lifecycle.ViewModelProvider;

import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import java.util.Objects;

import app.util.CommonUtils;

public abstract class BaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Registering here puts the listener in place before any context-available callback can fire
     * for this instance.
     */
    public BaseActivity() {
        addOnContextAvailableListener(new ActivityInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field is read without the lock first, and the
        // second check inside the lock keeps two racing callers from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        // Hilt's activity factory: the entry point's internal factory over the default one.
        return DefaultViewModelFactories.getActivityFactory(this, defaultFactory);
    }
}
