/*
 * Shows how many PIN digits have been entered by enabling the first N of four dot views, where N
 * is the pin code's length. setPinCode stores the string and sets bit 0x1, and invalidateAll sets
 * 0x2. executeBindings recomputes all four dots when either bit is set, so the result depends only
 * on the length, not on the digits.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ru.solsatro.R;

public final class PinCodeDotsBindingImpl extends PinCodeDotsBinding{

    public long dirtyFlags = -1L;
    public PinCodeDotsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the LinearLayout root at 0 and the four dots at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }
    private PinCodeDotsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (View) bindings[1]
                , (View) bindings[2]
                , (View) bindings[3]
                , (View) bindings[4]
        );
        this.dot1View.setTag(null);
        this.dot2View.setTag(null);
        this.dot3View.setTag(null);
        this.dot4View.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 makes the first pass run even before any pin code is set, leaving all dots
            // disabled.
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
            return false;
        }
    }

    @Override
    public final void setPinCode(@Nullable String PinCode) {
        this.pinCode = PinCode;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // 8 is the variable id that setVariable in the base class accepts.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a setPinCode that runs during the
        // pass triggers another one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String pinCode = this.pinCode;
        boolean pinCodeLengthGreaterThanOrEqual1 = false;
        boolean pinCodeLengthGreaterThanOrEqual2 = false;
        boolean pinCodeLengthGreaterThanOrEqual3 = false;
        boolean pinCodeLengthGreaterThanOrEqual4 = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // a missing pin code counts as empty
            int pinCodeLength = (pinCode != null) ? pinCode.length() : 0;
            // For "12" the length is 2, so dots 1 and 2 are enabled and dots 3 and 4 disabled. An
            // empty string disables all four, and any length of 4 or more enables all four.
            pinCodeLengthGreaterThanOrEqual1 = pinCodeLength >= 1;
            pinCodeLengthGreaterThanOrEqual3 = pinCodeLength >= 3;
            pinCodeLengthGreaterThanOrEqual2 = pinCodeLength >= 2;
            pinCodeLengthGreaterThanOrEqual4 = pinCodeLength >= 4;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The enabled state is how each dot shows whether its digit has been entered.
            this.dot1View.setEnabled(pinCodeLengthGreaterThanOrEqual1);
            this.dot2View.setEnabled(pinCodeLengthGreaterThanOrEqual2);
            this.dot3View.setEnabled(pinCodeLengthGreaterThanOrEqual3);
            this.dot4View.setEnabled(pinCodeLengthGreaterThanOrEqual4);
        }
    }
}
