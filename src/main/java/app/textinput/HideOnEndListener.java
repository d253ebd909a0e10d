/*
 * Calls n(false) on the delegate's b only after the hide fade finishes, not when it starts. An
 * ended animator also reports end after cancel, so this also runs when animateIcon cancels the
 * hide.
 */
package app.textinput;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class HideOnEndListener extends AnimatorListenerAdapter {
    public final ClearTextEndIconDelegate delegate;

    public HideOnEndListener(ClearTextEndIconDelegate delegate) {
        super();
        this.delegate = delegate;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        delegate.b.n(false);
    }
}
