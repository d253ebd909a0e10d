/*
 * Binds an update dialog with a version TextView and update and continue buttons, carrying no
 * variables and no data. invalidateAll sets dirty bit 1 and requests a rebind, and executeBindings
 * only clears the bits. The views therefore keep whatever the layout gives them.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.solsatro.R;

public final class UpdateDialogAltBindingImpl extends UpdateDialogBinding {

    /**
     * Maps the three views that have ids only to slots 1 to 3; slot 0 is the root
     * ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;

        sparseIntArray.put(R.id.tv_new_version, 1);
        sparseIntArray.put(R.id.bt_update, 2);
        sparseIntArray.put(R.id.bt_continue, 3);
    }

    public UpdateDialogAltBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private UpdateDialogAltBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The continue button (slot 3) is passed first, then the update button (slot 2), then the
        // version text (slot 1).
        super(bindingComponent, view, (Button) bindings[3], (Button) bindings[2], (TextView) bindings[1]);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * No observable is registered, so no field change ever leads to a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
