/*
 * Binding for a layout with no variables and no observed fields. At construction it locates seven
 * views: the root plus the six ids in viewIndexMap. It then marks the root as owned by this
 * binding. After that, only dirty-flag bookkeeping remains, so executeBindings just clears the
 * flags.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.solsatro.R;

public final class CardPreviewBinding extends SimpleLayoutBinding {

    /**
     * Maps view ids to slots in the array that mapBindings fills. Slot 0 is always the root, so
     * numbering starts at 1 and the array size passed below is 7.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
        viewIndexMap.put(R.id.iv_prostor_logo, 1);
        viewIndexMap.put(R.id.iv_card, 2);
        viewIndexMap.put(R.id.tv_put_card, 3);
        viewIndexMap.put(R.id.tv_notification, 4);
        viewIndexMap.put(R.id.iv_nfc_logo, 5);
        viewIndexMap.put(R.id.tv_city_name, 6);
    }

    /**
     * All bits start set. The constructor's invalidateAll replaces them with 2, and
     * hasPendingBindings stays true until executeBindings zeroes them.
     */
    public long dirtyFlags = -1L;

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public void refreshLayout() {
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
                dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public CardPreviewBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, null, viewIndexMap));
    }

    private CardPreviewBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (ConstraintLayout) bindings[0]);

        // Clears the root's layout tag once mapBindings has read it.
        this.rootLayout.setTag(null);

        // Lets DataBindingUtil.getBinding find this binding from the root view.
        view.setTag(R.id.dataBinding, this);

        invalidateAll();
    }
}
