/*
 * When an animation on a DropdownEndIconDelegate ends, calls its q and then starts its o, so o
 * always follows the finished animation.
 */
package app.textinput;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class DropdownAnimatorEndListener extends AnimatorListenerAdapter {
    public final DropdownEndIconDelegate owner;

    public DropdownAnimatorEndListener(DropdownEndIconDelegate owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        owner.q();
        owner.o.start();
    }
}
