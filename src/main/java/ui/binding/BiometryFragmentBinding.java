/*
 * Binds the biometry PIN screen to a BiometryVM. Construction locates the views, creates fourteen
 * click listeners and schedules a full bind. setVm and changes to the view model's state LiveData
 * or to the PIN-dots include set bits in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits, re-reads the current value of vm.state, and pushes button
 * visibilities, the PIN string and the description into the views before running the include's
 * bindings. Clicks reach onClick with a numeric source id and are forwarded to the view model, or
 * dropped while no view model is set.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickListener;
import ru.solsatro.R;
import ru.solsatro.ui.features.biometry.BiometryVM;
import ru.solsatro.ui.features.biometry.domain.BiometryUIState;
import ru.solsatro.ui.features.biometry.mvi.BiometryState;

public final class BiometryFragmentBinding extends BiometryBinding2 implements ClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray viewIds;
    static {
        // Nineteen slots in all. Slots 0 to 16 are views tagged in the layout, with 16 filled from
        // the layout_pin_code_dots include placed under the root at index 0. Slots 17 and 18 are
        // views found by id that get no field here.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, new String[]{"layout_pin_code_dots"}, new int[]{16}, new int[]{R.layout.layout_pin_code_dots});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.guideline8, 17);
        viewIds.put(R.id.im_biometry_avatar, 18);
    }

    /**
     * Each listener carries the source id that onClick switches on: 1 reset, 2 to 11 the digits,
     * 12 fingerprint, 13 backspace, 14 cancel; they are attached on the first executeBindings.
     */
    public final ClickListener resetListener;
    public final ClickListener digitZeroListener;
    public final ClickListener digitOneListener;
    public final ClickListener digitTwoListener;
    public final ClickListener digitThreeListener;
    public final ClickListener digitFourListener;
    public final ClickListener digitFiveListener;
    public final ClickListener digitSixListener;
    public final ClickListener digitSevenListener;
    public final ClickListener digitEightListener;
    public final ClickListener digitNineListener;
    public final ClickListener fingerprintListener;
    public final ClickListener backspaceListener;
    public final ClickListener cancelListener;

    public BiometryFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, viewIds));
    }

    private BiometryFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are not passed in index order: slot 13 becomes the fingerprint button, 14
        // backspace and 15 cancel, so this mapping must stay in step with the layout's tags.
        super(bindingComponent, root
            , (Button) bindings[1],(FloatingActionButton) bindings[3],(FloatingActionButton) bindings[4],(FloatingActionButton) bindings[5],(FloatingActionButton) bindings[6],(FloatingActionButton) bindings[7],(FloatingActionButton) bindings[8],(FloatingActionButton) bindings[9],(FloatingActionButton) bindings[10],(FloatingActionButton) bindings[11],(FloatingActionButton) bindings[12],(FloatingActionButton) bindings[14],(FloatingActionButton) bindings[15],(FloatingActionButton) bindings[13],(ConstraintLayout) bindings[0],(PinCodeDotsBinding) bindings[16],(TextView) bindings[2]
            );
        this.resetButton.setTag(null);
        this.zeroButton.setTag(null);
        this.oneButton.setTag(null);
        this.twoButton.setTag(null);
        this.threeButton.setTag("3");
        this.fourButton.setTag(null);
        this.fiveButton.setTag(null);
        this.sixButton.setTag(null);
        this.sevenButton.setTag(null);
        this.eightButton.setTag(null);
        this.nineButton.setTag(null);
        this.backspaceButton.setTag(null);
        this.cancelButton.setTag(null);
        this.fingerprintButton.setTag(null);
        this.rootLayout.setTag(null);
        // Registers the include as a child of this binding, so the include's rebind requests are
        // routed through this binding.
        setContainedBinding(this.pinCodeDots);
        this.descriptionText.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        resetListener = new ClickListener(this, 1);
        digitFiveListener = new ClickListener(this, 7);
        digitZeroListener = new ClickListener(this, 2);
        fingerprintListener = new ClickListener(this, 12);
        digitSixListener = new ClickListener(this, 8);
        digitThreeListener = new ClickListener(this, 5);
        backspaceListener = new ClickListener(this, 13);
        digitSevenListener = new ClickListener(this, 9);
        digitTwoListener = new ClickListener(this, 4);
        digitEightListener = new ClickListener(this, 10);
        digitFourListener = new ClickListener(this, 6);
        cancelListener = new ClickListener(this, 14);
        digitOneListener = new ClickListener(this, 3);
        digitNineListener = new ClickListener(this, 11);
        // Runs after the listeners exist, so the first pass, driven by bit 0x8, can attach them.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: bit 0x8 alone is enough, because it lies inside the 0xe
            // mask in executeBindings and so forces a full re-read of the view model state.
            mDirtyFlags = 0x8L;
        }
        pinCodeDots.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (pinCodeDots.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setVm(BiometryVM Vm) {
        // Bit 0x4 makes the next executeBindings re-read vm.state and re-register the LiveData
        // observer for the new view model; notifying id 13 informs observers of this binding.
        this.vm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The include gets the same owner so that its LiveData observation follows this screen's
        // lifecycle; data binding does not observe LiveData while no owner is set.
        super.setLifecycleOwner(lifecycleOwner);
        pinCodeDots.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 0 is the include, 1 is the state LiveData
        // registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangePinCodeDots((PinCodeDotsBinding) object, fieldId);
            case 1 :
                return onChangeViewModelState((LiveData<BiometryState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePinCodeDots(PinCodeDotsBinding PinCode, int fieldId) {
        // Field id 0 is a whole-object change; returning true has the base schedule a rebind, and
        // any other id is declined.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelState(LiveData<BiometryState> viewModelState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x2 falls inside the 0xe mask, so a new state value alone triggers the full
                // UI re-read.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a change that arrives during
            // binding sets fresh bits and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmStateUiResetPassVisibility = false;
        LiveData<BiometryState> viewModelState = null;
        java.lang.String vmStateUiPinCode = null;
        java.lang.String vmStateUiDescription = null;
        boolean vmStateUiFingerPrintVisibility = false;
        int resetPassVisibilityValue = 0;
        boolean vmStateUiBackspaceVisibility = false;
        int backspaceVisibilityValue = 0;
        int fingerPrintVisibilityValue = 0;
        ru.solsatro.ui.features.biometry.BiometryVM vm = this.vm;
        BiometryState viewModelStateValue = null;
        ru.solsatro.ui.features.biometry.domain.BiometryUIState viewModelStateUi = null;

        // The 0xe mask covers vm.state (0x2), vm (0x4) and the initial bind (0x8); a change
        // reported only by the include (0x1) skips this re-read and just re-runs the include
        // below.
        if ((dirtyFlags & 0xeL) != 0) {

                if (vm != null) {
                    viewModelState = vm.state;
                }
                // Points observer slot 1 at the current view model's state; with no view model,
                // the null argument unregisters the slot until a later setVm.
                updateLiveDataRegistration(1, viewModelState);

                // Any null link in the chain vm, state, value, ui leaves the defaults, so all
                // three buttons become invisible and the PIN string and description are set to
                // null.
                if (viewModelState != null) {
                    viewModelStateValue = (BiometryState) viewModelState.getValue();
                }

                if (viewModelStateValue != null) {
                    viewModelStateUi = viewModelStateValue.getUi();
                }

                if (viewModelStateUi != null) {
                    vmStateUiResetPassVisibility = viewModelStateUi.isResetPassVisibility();
                    vmStateUiBackspaceVisibility = viewModelStateUi.isBackspaceVisibility();
                    vmStateUiDescription = viewModelStateUi.getDescription();
                    vmStateUiPinCode = viewModelStateUi.getCodeString();
                    vmStateUiFingerPrintVisibility = viewModelStateUi.isFingerPrintVisibility();
                }
            if((dirtyFlags & 0xeL) != 0) {
                if(vmStateUiResetPassVisibility) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xeL) != 0) {
                if(vmStateUiBackspaceVisibility) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xeL) != 0) {
                if(vmStateUiFingerPrintVisibility) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // For example, a ui with fingerPrintVisibility true and backspaceVisibility false
                // shows the fingerprint key and hides backspace with View.INVISIBLE, which keeps
                // its layout space so the keypad does not shift.
                resetPassVisibilityValue = ((vmStateUiResetPassVisibility) ? (View.VISIBLE) : (View.INVISIBLE));
                backspaceVisibilityValue = ((vmStateUiBackspaceVisibility) ? (View.VISIBLE) : (View.INVISIBLE));
                fingerPrintVisibilityValue = ((vmStateUiFingerPrintVisibility) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        // 0x8 is only set by invalidateAll, so listeners are attached once
        if ((dirtyFlags & 0x8L) != 0) {
            this.resetButton.setOnClickListener(resetListener);
            this.zeroButton.setOnClickListener(digitZeroListener);
            this.oneButton.setOnClickListener(digitOneListener);
            this.twoButton.setOnClickListener(digitTwoListener);
            this.threeButton.setOnClickListener(digitThreeListener);
            this.fourButton.setOnClickListener(digitFourListener);
            this.fiveButton.setOnClickListener(digitFiveListener);
            this.sixButton.setOnClickListener(digitSixListener);
            this.sevenButton.setOnClickListener(digitSevenListener);
            this.eightButton.setOnClickListener(digitEightListener);
            this.nineButton.setOnClickListener(digitNineListener);
            this.backspaceButton.setOnClickListener(backspaceListener);
            this.cancelButton.setOnClickListener(cancelListener);
            this.fingerprintButton.setOnClickListener(fingerprintListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.resetButton.setVisibility(resetPassVisibilityValue);
            this.backspaceButton.setVisibility(backspaceVisibilityValue);
            this.fingerprintButton.setVisibility(fingerPrintVisibilityValue);
            this.pinCodeDots.setPinCode(vmStateUiPinCode);
            TextViewBindingAdapter.setText(this.descriptionText, vmStateUiDescription);
        }
        // Runs the include's pending bindings in this same pass, after setPinCode has handed it
        // the new code.
        executeBindingsOn(this.pinCodeDots);
    }

    // sourceId 2..11 enter the digits 0..9
    @Override
    public final void onClick(int sourceId) {
        switch(sourceId) {
            // Every case copies vm to a local and null-checks it, so clicks before setVm, or after
            // a null vm is set, do nothing.
            case 1: {
                BiometryVM vm = this.vm;
                if (vm != null) {
                    vm.resetFirstInputPin();
                }
                return;
            }
            case 2: {
                BiometryVM vm = this.vm;
                if (vm != null) {
                    // The digit is the source id minus 2; for example, digitFiveListener carries
                    // id 7, which ends in addPinNumber(5).
                    vm.addPinNumber(0);
                }
                return;
            }
            case 3: {
                BiometryVM vm = this.vm;
                if (vm != null) {
                    vm.addPinNumber(1);
                }
                return;
            }
            case 4: {
                BiometryVM vm = this.vm;
                if (vm != null) {
                    vm.addPinNumber(2);
                }
                return;
            }
            case 5: {
                BiometryVM vm = this.vm;
                if (vm != null) {
                    vm.addPinNumber(3);
                }
                return;
            }
            case 6: {
                BiometryVM vm = this.vm;
                if (vm != null) {
                    vm.addPinNumber(4);
                }
                return;
            }
            case 7: {
                BiometryVM vm = this.vm;
                if (vm != null) {
                    vm.addPinNumber(5);
                }
                return;
            }
            case 8: {
                BiometryVM vm = this.vm;
                if (vm != null) {
                    vm.addPinNumber(6);
                }
                return;
            }
            case 9: {
                BiometryVM vm = this.vm;
                if (vm != null) {
                    vm.addPinNumber(7);
                }
                return;
            }
            case 10: {
                BiometryVM vm = this.vm;
                if (vm != null) {
                    vm.addPinNumber(8);
                }
                return;
            }
            case 11: {
                BiometryVM vm = this.vm;
                if (vm != null) {
                    vm.addPinNumber(9);
                }
                return;
            }
            // Ids 12 to 14 come from the fingerprint, backspace and cancel buttons respectively.
            case 12: {
                BiometryVM vm = this.vm;
                if (vm != null) {
                    vm.showBiometricDialog();
                }
                return;
            }
            case 13: {
                BiometryVM vm = this.vm;
                if (vm != null) {
                    vm.onBackspaceClick();
                }
                return;
            }
            case 14: {
                BiometryVM vm = this.vm;
                if (vm != null) {
                    vm.logOut();
                }
                return;
            }
            // Unknown source ids are ignored.
            default:
                return;
        }
    }

    // flags: 0x1 pinCodeDots, 0x2 vm.state, 0x4 vm, 0x8 initial binding
    public long mDirtyFlags = 0xffffffffffffffffL;
}
