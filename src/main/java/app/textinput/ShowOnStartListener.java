/*
 * Calls n(true) on the delegate's b when the show set starts, before the fade-in. An immediate end
 * in animateIcon still triggers it, because start comes first.
 */
package app.textinput;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ShowOnStartListener extends AnimatorListenerAdapter {
    public final ClearTextEndIconDelegate delegate;

    public ShowOnStartListener(ClearTextEndIconDelegate delegate) {
        super();
        this.delegate = delegate;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        delegate.b.n(true);
    }
}
