/*
 * Binds a confirmation screen layout that has no variables, so all it does is find its views and
 * keep ViewDataBinding's dirty-flag rules. The public constructor lets mapBindings gather the
 * views into a seven-slot array. The private one passes the root layout and the confirm button to
 * the base class, tags the root view with this binding and requests a first pass.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.solsatro.R;

public final class EmailConfirmedBinding extends ConfirmEmailBinding {
    /**
     * Maps view ids to slots in the array that mapBindings fills; slot 0 holds the root layout.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * All bits start set; the constructor's invalidateAll then replaces them with 1.
     */
    public long dirtyFlags = -1L;

    public EmailConfirmedBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, VIEW_IDS));
    }
    private EmailConfirmedBinding(DataBindingComponent bindingComponent, View view, Object localContent[]) {
        super(bindingComponent, view,
               ((Button) localContent[5])
                , ((ConstraintLayout) localContent[0])
                );
        // Clears the tag that mapBindings read to find the root layout.
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Leaves dirtyFlags at 1, so hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
        // There is nothing to bind, so clearing the flag is the whole pass.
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
            dirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change here ever schedules a rebind.
        return false;
    }

    static {
        VIEW_IDS.put(R.id.im_prostor_logo, 1);
        VIEW_IDS.put(R.id.im_confirmed_done, 2);
        VIEW_IDS.put(R.id.tv_confirmed_email_title, 3);
        VIEW_IDS.put(R.id.im_city_logo, 4);
        VIEW_IDS.put(R.id.bt_confirm, 5);
        VIEW_IDS.put(R.id.guideline10, 6);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The layout has no variables.
        return false;
    }
}
