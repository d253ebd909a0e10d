/*
 * Enables up to four PIN dots according to the length of the entered code. setPinCode stores the
 * string, sets dirty bit 1 and requests a rebind, while invalidateAll sets bit 2. executeBindings
 * takes and clears the bits under the lock, then enables each dot whose position the length has
 * reached.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.solsatro.R;

public final class PinDigitsAltBindingImpl extends PinCodeDotsBinding {

    /**
     * Bit 1 marks a new code and bit 2 a full refresh.
     */
    public long mDirtyFlags = -1;

    public PinDigitsAltBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Five slots: 0 is the root LinearLayout and 1 to 4 are the dots in order.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, null));
    }

    private PinDigitsAltBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (View) bindings[1], (View) bindings[2], (View) bindings[3], (View) bindings[4]);
        this.mDirtyFlags = -1;
        this.dot1View.setTag((Object) null);
        this.dot2View.setTag((Object) null);
        this.dot3View.setTag((Object) null);
        this.dot4View.setTag((Object) null);
        ((LinearLayout) bindings[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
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
    public final void setPinCode(String pinCode) {
        this.pinCode = pinCode;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Reports the change to property listeners under id 8.
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        boolean fourthFilled;
        boolean secondFilled;
        boolean thirdFilled;
        boolean firstFilled;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String pinCode = this.pinCode;
        // Mask 3 covers both bits, so the first pass after invalidateAll sets every dot even
        // before any code is given.
        long pinCodeDirty = dirtyFlags & 3;
        if (pinCodeDirty != 0) {
            // Each dot is enabled once the entered code reaches its position
            int length = pinCode != null ? pinCode.length() : 0;
            // For the code "12" the length is 2, so dots 1 and 2 are enabled and dots 3 and 4
            // disabled; a null or empty code disables all four, and six characters enable all
            // four.
            firstFilled = length >= 1;
            thirdFilled = length >= 3;
            secondFilled = length >= 2;
            fourthFilled = length >= 4;
        } else {
            // These values only give each flag a value on every path; the setEnabled calls below
            // sit behind the same check.
            fourthFilled = false;
            firstFilled = false;
            secondFilled = false;
            thirdFilled = false;
        }
        if (pinCodeDirty != 0) {
            this.dot1View.setEnabled(firstFilled);
            this.dot2View.setEnabled(secondFilled);
            this.dot3View.setEnabled(thirdFilled);
            this.dot4View.setEnabled(fourthFilled);
        }
    }

}
