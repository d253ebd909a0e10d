/*
 * Maps a two-button layout, cancel and skip, split by a center guideline, into TwoButtonBinding.
 * No data is bound: setVm and setVariable do nothing, and executeBindings only clears the flags
 * that invalidateAll set.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.solsatro.R;

public final class SkipCancelBindingImpl extends TwoButtonBinding  {

    public static final SparseIntArray viewIdMap;

    public long mDirtyFlags = -1L;

    static {
        viewIdMap = new SparseIntArray();
        // All three views are found by id: the guideline goes to slot 1, cancel to slot 2 and skip
        // to slot 3, with the root at slot 0.
        viewIdMap.put(R.id.guideline_center, 1);
        viewIdMap.put(R.id.bt_cancel, 2);
        viewIdMap.put(R.id.bt_skip, 3);
    }


    public SkipCancelBindingImpl(DataBindingComponent viewDataBindingComponent, View component) {
        this(viewDataBindingComponent, component, ViewDataBinding.mapBindings(viewDataBindingComponent, component, 4, (ViewDataBinding.IncludedLayouts) null, viewIdMap));
    }

    private SkipCancelBindingImpl(DataBindingComponent viewDataBindingComponent, View root, Object[] so) {

        // Cancel comes before skip, matching the superclass constructor's order.
        super(viewDataBindingComponent, root, (Button) so[2], (Button) so[3]);
        Guideline guideline = (Guideline) so[1];

        ((ConstraintLayout) so[0]).setTag(null);
        
        root.setTag(R.id.dataBinding, this);
        
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Only bit 0x2 exists, so hasPendingBindings is true just until the next pass.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object var, int basefield) {
      boolean mdirty = false;
        // Nothing is observed, so this never reports a change.
        return mdirty;
    }

    @Override
    public final void setVm() {}

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids in this build: every variable is set through its own setter.
        return false;
    }
}
