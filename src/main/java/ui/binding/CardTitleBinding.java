/*
 * Binds a card layout's single text view to a PaymentState2.SbpPay. setTitle, or setVariable with
 * id 9, stores the value and marks bit 0x1, and invalidateAll marks bit 0x2. executeBindings
 * writes the title's totalAmount into titleView whenever either bit is pending. No LiveData is
 * observed, so new text appears only after setTitle is called again or the binding is invalidated.
 */
package ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import ru.solsatro.R;
import state2.PaymentState2;

final public class CardTitleBinding extends CardTitleBindingBase {

    public long dirtyFlags = -1;

    public CardTitleBinding(DataBindingComponent bindingComponent, View root) {
        // Asks for two slots: slot 0 holds the CardView root and slot 1 the text view, so no id
        // map is needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private CardTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (android.widget.TextView) bindings[1]);
        ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 falls inside the 0x3 mask, so a full invalidation rewrites the text even
                // when no title has been set.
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
    public final void setTitle(PaymentState2.SbpPay Title) {
        this.title = Title;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies property listeners with id 9 before the rebind is requested.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so an update made during the pass is kept for
        // the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String titleTotalAmount = null;
        PaymentState2.SbpPay title = this.title;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null title leaves the amount null, which puts null text into titleView.
                if (title != null) {
                    // read title.totalAmount
                    titleTotalAmount = title.totalAmount;
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleTotalAmount);
        }
    }

    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 9 is the title variable, the id that setTitle notifies.
        if (variableId == 9) {
            setTitle((PaymentState2.SbpPay) variable);
            return true;
        }
        return false;
    }
}
