/*
 * Shows a ReplenishmentState2 as an icon and a title text. setVm stores the state and sets bit
 * 0x1, and invalidateAll sets bit 0x2. On either bit, executeBindings reads iconRes and titleRes
 * from the state and applies them, the icon through AppUtils.setImageResourceChecked and the title
 * through setText with a resource id.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import replenishment.ReplenishmentState2;
import ru.solsatro.R;
import app.ui.util.AppUtils;

public final class ReplenishmentStateBinding extends ImageTextBindingBase {

    public static final SparseIntArray viewIds;static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.current_replenishment_state, 3);
        viewIds.put(R.id.imageView, 4);
    }

    public ReplenishmentStateBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the root, 1 the icon and 2 the title are tagged views passed to the
        // base, and 3 and 4 are found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private ReplenishmentStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[2]);
        this.icon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.title.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
    public final void setVm(ReplenishmentState2 Vm) {
        this.vm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies with id 11 for this variable; setVariable below accepts no id, so this setter
        // is the only way to supply it.
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared together under the lock, so a setVm arriving during
            // binding schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmIconRes = 0;
        int vmTitleRes = 0;
        ReplenishmentState2 vm = this.vm;

        // The 0x3 mask covers both the vm change and the initial bind; with a null vm, both
        // resource ids stay 0 and are passed on as they are.
        if ((dirtyFlags & 0x3L) != 0) {
            if (vm != null) {
                // read vm.iconRes
                vmIconRes = vm.iconRes;
                // read vm.titleRes
                vmTitleRes = vm.titleRes;
            }

            AppUtils.setImageResourceChecked(this.icon, vmIconRes);
            this.title.setText(vmTitleRes);
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids in this build: every variable is set through its own setter.
        return false;
    }
}
