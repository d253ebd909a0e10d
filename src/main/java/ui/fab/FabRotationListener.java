/*
 * Pre-draw callback that reads w.getRotation() on the held object and, only when it differs from
 * the cached p, stores it in p and calls u(). Returning true lets each drawing pass go ahead.
 */
package ui.fab;

import android.view.ViewTreeObserver;

public final class FabRotationListener implements ViewTreeObserver.OnPreDrawListener {
    public final com.google.android.material.floatingactionbutton.d_2 fab;

    public FabRotationListener(com.google.android.material.floatingactionbutton.d_2 fab) {
        this.fab = fab;
    }

    @Override
    public boolean onPreDraw() {
        final com.google.android.material.floatingactionbutton.d_2 fab = this.fab;
        float rotation = fab.w.getRotation();
        if (fab.p != rotation) {
            fab.p = rotation;
            fab.u();
        }
        return true;
    }
}
