/*
 * When the dropdown popup closes, calls x and then v(false) on the owning DropdownEndIconDelegate,
 * in that order.
 */
package app.textinput;

import android.widget.AutoCompleteTextView;

public final class DropdownDismissListener implements AutoCompleteTextView.OnDismissListener {
    public final DropdownEndIconDelegate owner;

    public DropdownDismissListener(DropdownEndIconDelegate owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onDismiss() {
        owner.x();
        owner.v(false);
    }
}
