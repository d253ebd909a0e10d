/*
 * Shows the total amount of an EndSumInfo in one TextView inside a LinearLayout. setState, or
 * setVariable with id 3, stores the value, sets dirty bit 1 and asks for a rebind, while
 * invalidateAll sets bit 2. executeBindings then takes and clears the bits under the lock and
 * writes the text.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.solsatro.R;
import state2.PaymentState2.EndSumInfo;

public final class CaptionBindingImpl extends TextViewBinding {

    /**
     * Bit 1 marks a new state and bit 2 a full refresh; zero means no binding is pending.
     */
    public long mDirtyFlags = -1;

    public CaptionBindingImpl(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills a two-slot array from the tagged views: slot 0 is the root layout and
        // slot 1 the text view.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    private CaptionBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (TextView) bindings[1]);
        this.mDirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag((Object) null);
        this.tvText.setTag((Object) null);
        // Stores this binding on its root view so it can be looked up from that view later.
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
        EndSumInfo endSumInfo = this.state;
        String totalAmount = null;
        // Mask 3 covers both bits, so a full refresh rewrites the text even if setState was never
        // called; a null state then writes null text, which leaves the view empty.
        if ((dirtyFlags & 3) != 0 && endSumInfo != null) {
            totalAmount = endSumInfo.totalAmount;
        }
        if ((dirtyFlags & 3) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvText, totalAmount);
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
    public final void setState(EndSumInfo endSumInfo) {
        this.state = endSumInfo;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 3 is the state variable, the id that setState notifies.
        if (variableId == 3) {
            setState((EndSumInfo) variable);
            return true;
        }
        return false;
    }
}
