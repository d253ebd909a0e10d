/*
 * Concrete binding for the card row: the constructor maps the inflated views into slots, and each
 * executeBindings pass copies the card's maskedPan into the card number text. setBankCard and
 * invalidateAll mark dirty bits under the object lock and request a rebind. executeBindings takes
 * and clears those bits in one locked step, then updates the view.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.solsatro.R;
import state2.PaymentState2;

public final class BankCardBindingImpl extends BankCardBinding {

    /**
     * Maps view ids to binding slots 2 and 3; the root at slot 0 and the card number at slot 1
     * come from layout tags, giving the four slots passed to mapBindings.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        VIEWS_WITH_IDS.put(R.id.imgBankLogo, 2);
        VIEWS_WITH_IDS.put(R.id.btnDeleteCard, 3);
    }

    public BankCardBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 4, null, VIEWS_WITH_IDS));
    }

    private BankCardBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, (Button) bindings[3], (ImageView) bindings[2],
            (TextView) bindings[1]);

        ((LinearLayout) bindings[0]).setTag((Object) null);
        this.cardNumber.setTag((Object) null);
        _root.setTag(R.id.dataBinding, this);
        // Sets only bit 2, replacing the -1 from the field initializer, so the first pass still
        // binds the text.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {

        PaymentState2.BankCard bankCard;
        String maskedPan = null;
        long dirtyFlags = 0;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        bankCard = this.bankCard;
        // Bit 1 means setBankCard ran and bit 2 means invalidateAll. For example, right after
        // construction the flags are 2, 2 & 3 is nonzero, and a null card writes null text.
        if ((dirtyFlags & 3) != 0L) {
            if (bankCard != null) {
                maskedPan = bankCard.maskedPan;
            }

        }

        if ((dirtyFlags & 3) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardNumber, maskedPan);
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
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object object, int i1) {
        return false;
    }

    @Override
    public final void setBankCard(PaymentState2.BankCard bankCard) {
        this.bankCard = bankCard;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(1);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 1 is the bankCard variable, the id that setBankCard notifies.
        if (variableId == 1) {
            setBankCard((PaymentState2.BankCard) variable);
            return true;
        }
        return false;
    }
}
