/*
 * Binding for a layout with no variables and no observed fields. It locates seven views (the root
 * plus six ids) and hands the button from slot 5 and the root to the superclass. It then tags the
 * root with itself and marks itself dirty. Binding passes only clear the flags, and setVariable
 * rejects every id.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.solsatro.R;

public final class ConfirmedBinding extends ConfirmEmailBinding {

    /**
     * Slot 0 is the root, and slots 1 to 6 follow this map. bt_confirm lands in slot 5, which is
     * why the private constructor casts bindings[5] to Button.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
        viewIndexMap.put(R.id.im_prostor_logo, 1);
        viewIndexMap.put(R.id.im_confirmed_done, 2);
        viewIndexMap.put(R.id.tv_confirmed_email_title, 3);
        viewIndexMap.put(R.id.im_city_logo, 4);
        viewIndexMap.put(R.id.bt_confirm, 5);
        viewIndexMap.put(R.id.guideline11, 6);
    }

    /**
     * All bits start set. The constructor's invalidateAll replaces them with 1.
     */
    public long dirtyFlags = -1L;

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value works: there are no views to update, so the flag only drives
                // hasPendingBindings until executeBindings clears it.
                dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ConfirmedBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, null, viewIndexMap));
    }

    private ConfirmedBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (Button) bindings[5], (ConstraintLayout) bindings[0]);
        // Clears the root's layout tag after mapping.
        this.rootLayout.setTag(null);

        // Registers this binding on the root so DataBindingUtil.getBinding can return it.
        view.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The layout has no variables.
        return false;
    }
}
