/*
 * Binds an input dialog: an EditText whose text comes from a SearchCardItem, plus cancel and
 * confirm buttons. setInputHandler stores the item, sets dirty bit 1 and requests a rebind, while
 * invalidateAll sets bit 2. executeBindings takes and clears the bits under the lock and copies
 * userCardInput into the field when either bit is set.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.cardlist.ui.CardListItem.SearchCardItem;
import ru.solsatro.R;

public final class ComplaintBindingImpl extends EditTextBinding {

    /**
     * Slots for views that have ids but no bindings: the guideline takes 2, cancel 3 and confirm
     * 4, leaving slot 1 to the EditText.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;

        sparseIntArray.put(R.id.guideline_center, 2);
        sparseIntArray.put(R.id.bt_cancel, 3);
        sparseIntArray.put(R.id.bt_confirm, 4);
    }

    public ComplaintBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private ComplaintBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The confirm button (slot 4) is passed before the cancel button (slot 3), and the
        // EditText (slot 1) comes last.
        super(bindingComponent, view, (Button) bindings[4], (Button) bindings[3], (EditText) bindings[1]);
        this.mDirtyFlags = -1;
        this.etInput.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SearchCardItem searchCardItem = this.inputHandler;
        String userCardInput = null;
        // Mask 3 includes the full-refresh bit, so the first pass writes the field even when no
        // item was set; a null item writes null text.
        if ((dirtyFlags & 3) != 0 && searchCardItem != null) {
            userCardInput = searchCardItem.userCardInput;
        }
        if ((dirtyFlags & 3) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etInput, userCardInput);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setInputHandler(SearchCardItem searchCardItem) {
        this.inputHandler = searchCardItem;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Reports the change to property listeners under id 12.
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids in this build: every variable is set through its own setter.
        return false;
    }
}
