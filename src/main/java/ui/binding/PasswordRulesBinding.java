/*
 * Enables up to four dot views from the length of pinCode: dot N is enabled once the string has at
 * least N characters. setPinCode stores the string and sets bit 0x1, and invalidateAll sets 0x2.
 * Either bit makes executeBindings recompute all four states. Nothing is observed, so only these
 * two calls schedule a pass.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.solsatro.R;

public final class PasswordRulesBinding extends PinCodeDotsBinding {

    public PasswordRulesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the LinearLayout root and the four dots, all found through layout tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private PasswordRulesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            );
        this.dot1View.setTag(null);
        this.dot2View.setTag(null);
        this.dot3View.setTag(null);
        this.dot4View.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is copied once so the length and the four tests use the same string.
        java.lang.String pinCode = this.pinCode;

        boolean pinCodeLengthGte1 = false;
        boolean pinCodeLengthGte3 = false;
        boolean pinCodeLengthGte2 = false;
        int pinCodeLength = 0;
        boolean pinCodeLengthGte4 = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null pinCode counts as length 0, so all four dots are disabled. Example: "12"
                // has length 2, which enables dots 1 and 2 and disables 3 and 4. "123456" has
                // length 6 and enables all four, since only the thresholds 1 to 4 are tested.
                if (pinCode != null) {
                    // read pinCode.length()
                    pinCodeLength = pinCode.length();
                }


                // read pinCode.length() >= 1
                pinCodeLengthGte1 = pinCodeLength >= 1;
                // read pinCode.length() >= 3
                pinCodeLengthGte3 = pinCodeLength >= 3;
                // read pinCode.length() >= 2
                pinCodeLengthGte2 = pinCodeLength >= 2;
                // read pinCode.length() >= 4
                pinCodeLengthGte4 = pinCodeLength >= 4;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All four flags are written on every pass, so a shorter string disables the higher
            // dots again.
            this.dot1View.setEnabled(pinCodeLengthGte1);
            this.dot2View.setEnabled(pinCodeLengthGte2);
            this.dot3View.setEnabled(pinCodeLengthGte3);
            this.dot4View.setEnabled(pinCodeLengthGte4);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits; 0x2 alone triggers the same full recompute as 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void setPinCode(@Nullable java.lang.String PinCode) {
        this.pinCode = PinCode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the change under property id 8, then schedules the pass.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is registered here, so there is never a change to handle.
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: pinCode
        0x2L: initial binding
    */
}
