/*
 * Holds a layout whose only content is a progress bar, which it maps but never binds to data.
 * invalidateAll marks the binding pending, and executeBindings only clears the flags, so each pass
 * leaves the views unchanged.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.solsatro.R;

public final class LoadDataBindingImpl extends LoadAnimationBindingBase  {

    public static final SparseIntArray viewIdMap;

    public long mDirtyFlags = -1L;

    static {
        viewIdMap = new SparseIntArray();
        // The progress bar has no binding tag, so it is found by id and put into slot 1 of the
        // two-slot array.
        viewIdMap.put(R.id.load_data_bar, 1);
    }


    public LoadDataBindingImpl(DataBindingComponent viewDataBindingComponent, View component) {
        this(viewDataBindingComponent, component, ViewDataBinding.mapBindings(viewDataBindingComponent, component, 2, (ViewDataBinding.IncludedLayouts) null, viewIdMap));
    }

    private LoadDataBindingImpl(DataBindingComponent viewDataBindingComponent, View root, Object[] so) {

        super(viewDataBindingComponent, root);
        // Kept only as a local; nothing in this binding updates the bar.
        ProgressBar loadDataBar = (ProgressBar) so[1];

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
            // Leaves hasPendingBindings true until the next executeBindings clears the flags.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object var, int basefield) {
      boolean mdirty = false;
        // Nothing is observed, so field changes never mark this binding dirty.
        return mdirty;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The layout has no variables.
        return false;
    }
}
