package main;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import i3.GeneratedComponentHost;

import java.util.Objects;

import app.util.CommonUtils;

/**
 * Builds the component manager lazily and supplies the view-model factory for this activity.
 */
public abstract class BaseActivity extends d.e_2 implements GeneratedComponentHost {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseActivity() {
        y(new ActivityInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later reads skip the lock once the
        // manager exists, and the second check stops two threads each creating one.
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
    public final ViewModelProvider.Factory w() {
        ViewModelProvider.Factory defaultFactory = super.w();
        g3.a_2.c factoryFactory = ((g3.a_2.a_3) CommonUtils.findComponent(this, g3.a_2.a_3.class)).a();
        Objects.requireNonNull(factoryFactory);
        // Extras are null when the activity has no intent.
        return factoryFactory.a(this, getIntent() != null ? getIntent().getExtras() : null, defaultFactory);
    }
}
