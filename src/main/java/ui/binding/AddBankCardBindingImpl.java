/*
 * Binds a layout made of a LinearLayout root, a TextView and an ImageView that has no variables
 * and no expressions. The binding only finds those views and keeps the dirty-flag bookkeeping that
 * the data binding runtime expects. Construction finds the views, marks everything dirty and asks
 * for a rebind; executeBindings then only clears the flags.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.solsatro.R;

public final class AddBankCardBindingImpl extends ActionBinding {
    public long mDirtyFlags;
    /**
     * Maps view ids that have no binding tag in the layout to their slots in the array that
     * mapBindings fills; slot 0 is the root, which is found by its tag.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tvAddNewBankCard, 1);
        sViewsWithIds.put(R.id.btnAddNewBankCard, 2);
    }

    public AddBankCardBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // The 3 is the size of that array: the root plus the two ids registered above.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, sViewsWithIds));
    }

    private AddBankCardBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view);
        // Views of the layout that have no field in this binding
        ImageView btnAddNewBankCard = (ImageView) objArr[2];
        TextView tvAddNewBankCard = (TextView) objArr[1];
        this.mDirtyFlags = -1L;
        ((LinearLayout) objArr[0]).setTag(null);
        // Lets the runtime find this binding from its root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void bindActions() {
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only flag and stands for everything, so hasPendingBindings stays true
            // until the next executeBindings.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // No view takes a value from this layout, so a pass only resets the flags.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return false;
    }
}
