/*
 * Binds an icon and a status text to a ReplenishmentState2. setState stores the state, sets bit 1
 * and requests a rebind, and executeBindings pushes the state's image and string resource ids into
 * the two views. Nothing is observed, so a change inside a state that is already set shows only
 * after setState or invalidateAll is called again.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import ru.solsatro.R;
import replenishment.ReplenishmentState2;
import app.ui.util.AppUtils;

public final class IconTextBinding extends ReplenishmentStatusBinding {

    // bit 1: state set, bit 2: first binding pass
    public long mDirtyFlags;

    public IconTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3,
                null, null));
    }

    // the layout's views are mapped once and handed on to the base binding
    private IconTextBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root,
                (ImageView) views[1],

                (TextView) views[2]
        );
        this.mDirtyFlags = -1L;
        this.avatarImage.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        this.statusText.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ReplenishmentState2 state = this.state;

        int avatarRes = 0, statusText = 0;

        // A null state leaves both resource ids at 0, and they are still passed to the views
        // below.
        if (((dirtyFlags & 3) != 0) && state != null)
        {
            // read IconTextBinding.state
            avatarRes = state.avatarRes;
            statusText = state.statusTextRes;

        }
        // Mask 3 covers both a new state and the first pass.
        if ((dirtyFlags & 3) != 0) {
            AppUtils.setImageResourceChecked(this.avatarImage, avatarRes);
            this.statusText.setText(statusText);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone is enough for the next pass to apply whatever state is currently held.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setState(ReplenishmentState2 state) {
        this.state = state;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // 11 is the property id reported for the state variable.
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids in this build: every variable is set through its own setter.
        return false;
    }
}
