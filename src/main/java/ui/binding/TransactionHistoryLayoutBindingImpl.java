/*
 * Holds the views of a transaction history list layout with filter chips and declares no
 * variables. The ChipsListBinding base gets the cb_filters chip, the chip group, the root and the
 * RecyclerView. The six filter chips and the amount TextView are found only as constructor locals.
 * Binding passes write nothing and just clear the dirty flag that construction and invalidateAll
 * set.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import ru.solsatro.R;

public final class TransactionHistoryLayoutBindingImpl extends ChipsListBinding {
    public long mDirtyFlags;
    /**
     * Ids found by id instead of by binding tag; slot 0, the root, is the only tagged view.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_transfer_amount, 1);
        sViewsWithIds.put(R.id.chipgroup_filters, 2);
        sViewsWithIds.put(R.id.chip1, 3);
        sViewsWithIds.put(R.id.chip2, 4);
        sViewsWithIds.put(R.id.chip3, 5);
        sViewsWithIds.put(R.id.chip4, 6);
        sViewsWithIds.put(R.id.chip5, 7);
        sViewsWithIds.put(R.id.chip6, 8);
        sViewsWithIds.put(R.id.cb_filters, 9);
        sViewsWithIds.put(R.id.rv_history_transactions, 10);
    }

    public TransactionHistoryLayoutBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // 11 slots: the root at 0 and the ten ids registered above at 1 to 10.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 11, null, sViewsWithIds));
    }

    private TransactionHistoryLayoutBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Base argument order: filter chip from R.id.cb_filters, chip group, root, then the
        // RecyclerView from R.id.rv_history_transactions.
        super(dataBindingComponent, view, (Chip) objArr[9], (ChipGroup) objArr[2], (ConstraintLayout) objArr[0], (RecyclerView) objArr[10]);
        // Views of the layout that have no field in this binding
        Chip chip1 = (Chip) objArr[3];
        Chip chip2 = (Chip) objArr[4];
        Chip chip3 = (Chip) objArr[5];
        Chip chip4 = (Chip) objArr[6];
        Chip chip5 = (Chip) objArr[7];
        Chip chip6 = (Chip) objArr[8];
        TextView tvTransferAmount = (TextView) objArr[1];
        this.mDirtyFlags = -1L;
        // Clears the root's layout tag after mapBindings has found the view.
        this.rootLayout.setTag(null);
        // Lets the runtime return this binding when it is asked for the binding of the root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void bindActions() {
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // One flag bit only; invalidateAll replaces rather than ORs, so any earlier value is
            // dropped.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // This layout observes no fields, so no change report leads to a rebind.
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
            // Nothing to write into the views; clearing the flag makes hasPendingBindings false
            // until the next invalidateAll.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids in this build: every variable is set through its own setter.
        return false;
    }
}
