/*
 * Routes focus changes from a text field or its end icon to one of two delegates, chosen by kind.
 */
package app.textinput;

import android.view.View;

public final class FocusDispatcher implements View.OnFocusChangeListener {
    public final EndIconDelegate target;
    public final int kind;

    public FocusDispatcher(EndIconDelegate target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        switch (kind) {
            // Kind 0 ignores hasFocus and recomputes visibility from shouldShowEndIcon, which
            // checks focus on both the field and the icon.
            case 0:
                ClearTextEndIconDelegate package_ClearTextEndIconDelegate = (ClearTextEndIconDelegate) target;
                package_ClearTextEndIconDelegate.animateIcon(package_ClearTextEndIconDelegate.shouldShowEndIcon());
                break;
            default:
                DropdownEndIconDelegate package_DropdownEndIconDelegate = (DropdownEndIconDelegate) target;

                // i takes the new focus state before q runs, so q sees the current value. On focus
                // loss, v(false) runs and j is cleared.
                package_DropdownEndIconDelegate.i = hasFocus;
                package_DropdownEndIconDelegate.q();
                if (!hasFocus) {
                    package_DropdownEndIconDelegate.v(false);
                    package_DropdownEndIconDelegate.j = false;
                }
                break;
        }
    }
}
