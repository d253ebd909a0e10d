/*
 * Binds a layout of a root ConstraintLayout and a progress bar that has no bound values. The
 * constructor maps the two views, and each executeBindings pass only clears the dirty flags.
 * hasPendingBindings is true only between invalidateAll and the next pass.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import ru.solsatro.R;

public final class LoadingBarBinding extends LoadAnimationBindingBase {
    // bit 2: first binding pass
    public long dirtyFlags;

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The progress bar is found by resource id and goes to slot 1 of the 2-slot view array;
        // the root is slot 0.
        sViewsWithIds.put(R.id.load_data_bar, 1);
    }

    public LoadingBarBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 2, null, sViewsWithIds));
    }

    // the layout's views are mapped once before the base binding is built
    private LoadingBarBinding(DataBindingComponent component, View root, Object[] result) {
        super(component, root);
        this.dirtyFlags = -1L;

        ProgressBar loadDataBar = (ProgressBar) result[1];
        ((ConstraintLayout) result[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // No expression reads the flags, so clearing them is all a pass does.
        synchronized (this) {
            dirtyFlags = 0L;
            // SKIP UPDATE
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever requests a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The layout has no variables.
        return false;
    }
}
