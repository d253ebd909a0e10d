/*
 * Reacts to touches on the field of a DropdownEndIconDelegate at the moment the finger lifts.
 */
package app.textinput;

import android.view.MotionEvent;
import android.view.View;

public final class EditTextTouchListener implements View.OnTouchListener {
    public final DropdownEndIconDelegate owner;

    public EditTextTouchListener(DropdownEndIconDelegate owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        DropdownEndIconDelegate package_DropdownEndIconDelegate = owner;
        int actionMasked = event.getAction();
        // Action 1 is MotionEvent.ACTION_UP. j is cleared first when u() holds, and then w and x
        // run.
        if (actionMasked == 1) {
            if (package_DropdownEndIconDelegate.u()) {
                package_DropdownEndIconDelegate.j = false;
            }
            package_DropdownEndIconDelegate.w();
            package_DropdownEndIconDelegate.x();
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
