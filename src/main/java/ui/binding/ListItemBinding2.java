/*
 * Binds one list row: each pass copies the title string of a CardListItem.TableItem into
 * titleView. The arrow and the divider are only collected through the id map. Nothing is observed,
 * so a changed title reaches the screen only after setVm or invalidateAll schedules another pass.
 * Bit 0x1 (vm) and bit 0x2 (initial binding) lead to the same single text update.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.solsatro.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ListItemBinding2 extends SupportCategoryBindingBase {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.im_arrow, 2);
        sViewsWithIds.put(R.id.devider, 3);
    }

    public ListItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root and title from layout tags, slots 2 and 3 from the id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ListItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once per pass; a null vm leaves the title null and the view is given null text.
        app.cardlist.ui.CardListItem.TableItem vm = this.vm;
        java.lang.String vmTitle = null;

        // 0x3 = vm (0x1) | initial (0x2). No other bits exist, so every pass with work to do takes
        // this branch.
        if ((dirtyFlags & 0x3L) != 0) {



                if (vm != null) {
                    // read vm.title
                    vmTitle = vm.title;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, vmTitle);
        }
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
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits with 0x2, which alone is enough to redo the title.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void setVm(@Nullable app.cardlist.ui.CardListItem.TableItem Vm) {
        this.vm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the change under property id 12 before scheduling the pass.
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is ever registered here, so there is never a change to handle.
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: vm
        0x2L: initial binding
    */

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids in this build: every variable is set through its own setter.
        return false;
    }
}
