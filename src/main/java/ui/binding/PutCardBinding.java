/*
 * Binds a layout with no variables and keeps only its root ConstraintLayout. The six ids in
 * VIEW_IDS still take slots 1 to 6 of the array that mapBindings fills, but none of those views is
 * stored. The constructor tags the root view with this binding and calls invalidateAll. That flag
 * is the only pending work, and executeBindings simply clears it.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.solsatro.R;

public final class PutCardBinding extends SimpleLayoutBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public long dirtyFlags = -1L;

    public PutCardBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, VIEW_IDS));
    }
    private PutCardBinding(DataBindingComponent bindingComponent, View view, Object localContent[]) {
        super(bindingComponent, view, ((ConstraintLayout) localContent[0]));
        // Clears the tag that mapBindings read to find the root.
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
        this.dirtyFlags = 0;
        }

    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any non-zero value keeps hasPendingBindings true until the next pass.
            dirtyFlags = 2L;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never schedules a rebind.
        return false;
    }

    @Override
    public final void refreshLayout() {}

    static {
        VIEW_IDS.put(R.id.iv_prostor_logo, 1);
        VIEW_IDS.put(R.id.iv_card, 2);
        VIEW_IDS.put(R.id.tv_put_card, 3);
        VIEW_IDS.put(R.id.tv_notification, 4);
        VIEW_IDS.put(R.id.iv_nfc_logo, 5);
        VIEW_IDS.put(R.id.tv_city_name, 6);
    }

}
