/*
 * Concrete binding for the email-confirmation layout, which has no data to bind: the constructor
 * maps seven view slots and keeps two, and the rebind methods only move the dirty flag between 1
 * and 0.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.solsatro.R;

public final class ConfirmEmailBindingImpl extends ConfirmEmailBinding {

    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags = -1;

    public ConfirmEmailBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        // Slot 0 is the root; slots 1 to 6 come from VIEWS_WITH_IDS, and of these only slot 5, the
        // confirm button, is passed on.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 7, null, VIEWS_WITH_IDS));
    }

    private ConfirmEmailBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, (Button) bindings[5], (ConstraintLayout) bindings[0]);

        this.rootLayout.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // There is nothing to write to the views, so a pass just clears the pending flag that
        // invalidateAll set.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object object, int i1) {
        return false;
    }

    static {
        // Runs at class load, before any instance exists, so the map is filled when the
        // constructor hands it to mapBindings.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.im_prostor_logo, 1);
        VIEWS_WITH_IDS.put(R.id.im_confirmed_done, 2);
        VIEWS_WITH_IDS.put(R.id.tv_confirmed_email_title, 3);
        VIEWS_WITH_IDS.put(R.id.im_city_logo, 4);
        VIEWS_WITH_IDS.put(R.id.bt_confirm, 5);
        VIEWS_WITH_IDS.put(R.id.guideline10, 6);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The layout has no variables.
        return false;
    }
}
