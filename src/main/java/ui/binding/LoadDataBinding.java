/*
 * Binds a root ConstraintLayout plus a view located by the load_data_bar id, and hands only the
 * component and root to the base class. With no variables and nothing observed, the dirty flags
 * serve only to report the initial bind as pending until executeBindings clears them.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.solsatro.R;

public final class LoadDataBinding extends LoadAnimationBindingBase {

    public static final SparseIntArray viewIds;static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.load_data_bar, 1);
    }

    public LoadDataBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the tagged root, and slot 1 is the load_data_bar view found through viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    private LoadDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 flags the initial bind; hasPendingBindings stays true while any bit is set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every change notification returns false.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The layout has no variables.
        return false;
    }
}
