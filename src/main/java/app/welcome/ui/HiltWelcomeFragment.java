package app.welcome.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.d0_2;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.f_2;

import i3.b_2;

import app.util.CommonUtils;

import ru.solsatro.ui.features.Screen;
import ru.solsatro.ui.features.welcome.ui.WelcomeFragment;

/**
 * Hilt base for WelcomeFragment. It builds the component lazily and injects exactly once, from
 * whichever attach override runs first.
 */
public abstract class HiltWelcomeFragment extends Screen implements b_2 {
    public volatile f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean componentInjected = false;
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public boolean contextWrapperDisabled;

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.u(), this);
            this.contextWrapperDisabled = e3.a_2.a(super.u());
        }
    }

    @Override
    public final void N(Activity activity) {
        this.K = true;
        ViewComponentManager$FragmentContextWrapper viewComponentManager$FragmentContextWrapper = this.contextWrapper;
        // A retained fragment re-attached to a different activity would keep a wrapper bound to
        // the old one, so this fails fast instead.
        CommonUtils.check(viewComponentManager$FragmentContextWrapper == null || f_2.b(viewComponentManager$FragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Both attach overrides reach this point; the flag keeps injection to a single run.
        if (!this.componentInjected) {
            this.componentInjected = true;
            Injector injector = (Injector) g();
            WelcomeFragment fragment = (WelcomeFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater T(Bundle bundle) {
        LayoutInflater inflater = super.T(bundle);
        // Inflated views get a context wrapper tied to this fragment.
        return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object g() {
        // Double-checked locking; the volatile field makes the finished manager visible to other
        // threads.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new f_2(this);
                }
            }
        }
        return this.componentManager.g();
    }

    @Override
    public final void O(Context context) {
        super.O(context);
        ensureContextWrapper();
        if (!this.componentInjected) {
            this.componentInjected = true;
            Injector injector = (Injector) g();
            WelcomeFragment fragment = (WelcomeFragment) this;
            injector.inject();
        }
    }

    @Override
    public final Context u() {
        // With no host context and the wrapper not disabled, report no context rather than wrap a
        // null one.
        if (super.u() == null && !this.contextWrapperDisabled) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final d0_2.b_2 w() {
        return g3.a_2.a(this, super.w());
    }
}
