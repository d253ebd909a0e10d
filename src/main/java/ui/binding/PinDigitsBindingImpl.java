/*
 * Turns on up to four PIN dots from how many characters the entered code has. Storing a code with
 * setPinCode sets dirty bit 1, invalidateAll sets bit 2, and both request a rebind.
 * executeBindings reads and clears the bits under the lock and enables a dot once the length
 * reaches its position.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.solsatro.R;

public final class PinDigitsBindingImpl extends PinCodeDotsBinding {

    /**
     * Bit 1 means a new code and bit 2 a full refresh; zero means nothing is pending.
     */
    public long mDirtyFlags = -1;

    public PinDigitsBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The array has five slots: the root LinearLayout in 0 and the four dots in 1 to 4.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, null));
    }

    private PinDigitsBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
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
        // Notifies property listeners under id 8.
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
        // Either bit selects the update, so invalidateAll alone refreshes all four dots even with
        // no code set.
        long pinCodeDirty = dirtyFlags & 3;
        if (pinCodeDirty != 0) {
            // Each dot is enabled once the entered code reaches its position
            int length = pinCode != null ? pinCode.length() : 0;
            // With "123" the length is 3, so dots 1 to 3 are enabled and dot 4 disabled; a null
            // code counts as length 0 and disables every dot.
            firstFilled = length >= 1;
            thirdFilled = length >= 3;
            secondFilled = length >= 2;
            fourthFilled = length >= 4;
        } else {
            // These values are never used, because the setEnabled calls are guarded by the same
            // check.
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
