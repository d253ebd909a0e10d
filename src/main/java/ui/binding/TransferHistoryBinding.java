/*
 * Holds the views of a transfer history layout with filter chips and a list, but binds no data to
 * them. The constructor finds the views by id and marks a full invalidation. executeBindings only
 * clears that mark. onFieldChange, bindActions and setVariable do nothing, so this class gives the
 * views no content and no listeners.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import ru.solsatro.R;

final public class TransferHistoryBinding extends ChipsListBinding {

    public static final SparseIntArray viewIdMap;
    static {
        // Ten id-mapped views fill slots 1 to 10 of the 11-slot array, and slot 0 holds the root
        // layout. Only the filter chip, the chip group, the root and the RecyclerView are passed
        // to the superclass.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tv_transfer_amount, 1);
        viewIdMap.put(R.id.chipgroup_filters, 2);
        viewIdMap.put(R.id.chip1, 3);
        viewIdMap.put(R.id.chip2, 4);
        viewIdMap.put(R.id.chip3, 5);
        viewIdMap.put(R.id.chip4, 6);
        viewIdMap.put(R.id.chip5, 7);
        viewIdMap.put(R.id.chip6, 8);
        viewIdMap.put(R.id.cb_filters, 9);
        viewIdMap.put(R.id.rv_history_transactions, 10);
    }

    public long dirtyFlags = -1;

    public TransferHistoryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, viewIdMap));
    }

    private TransferHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (com.google.android.material.chip.Chip) bindings[9], (com.google.android.material.chip.ChipGroup) bindings[2], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (androidx.recyclerview.widget.RecyclerView) bindings[10]);
        this.rootLayout.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so it can be looked up from
        // the root.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Marks a full invalidation; the pass that follows just clears it, after which
                // hasPendingBindings reports false.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // There are no values to push, so the pass only resets the flags under the lock.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final void bindActions() {
    }

    /* flag mapping
        flag 0 (0x1L): null
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids in this build: every variable is set through its own setter.
        return false;
    }
}
