/*
 * Activity that serves as its own LifecycleOwner through a LifecycleRegistry and routes key events
 * through KeyEventDispatch. In both key overrides, preDispatch on the decor view gets the first
 * chance to consume the event. Plain key events then go to KeyEventDispatch.dispatch, which
 * receives this activity as its SuperDispatcher and can call back into dispatchKeyEventSuper for
 * default handling.
 */
package app.compat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.v_2;

import keyevents.KeyEventDispatch;

public class LifecycleActivity extends Activity implements LifecycleOwner, KeyEventDispatch.SuperDispatcher {

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        View decor = getWindow().getDecorView();
        if (decor != null && KeyEventDispatch.preDispatch(decor, event)) {
            return true;
        }
        return KeyEventDispatch.dispatch(this, decor, this, event);
    }

    @Override
    public final boolean dispatchKeyShortcutEvent(KeyEvent event) {
        View decor = getWindow().getDecorView();
        if (decor != null && KeyEventDispatch.preDispatch(decor, event)) {
            return true;
        }
        return super.dispatchKeyShortcutEvent(event);
    }

    @Override
    public final boolean dispatchKeyEventSuper(KeyEvent keyEvent) {
        // Calls Activity.dispatchKeyEvent directly, skipping the override above; going through the
        // override would loop back into KeyEventDispatch.
        return super.dispatchKeyEvent(keyEvent);
    }

    /**
     * Created with this activity as owner; getLifecycle returns this same registry.
     */
    public LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    @Override
    @SuppressLint("RestrictedApi")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        v_2.c(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        LifecycleRegistry registry = lifecycleRegistry;
        registry.e("markState");
        registry.k(Lifecycle.State.CREATED);
        // The registry calls come before super.onSaveInstanceState, so they take effect before the
        // framework saves instance state.
        super.onSaveInstanceState(outState);
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

}
