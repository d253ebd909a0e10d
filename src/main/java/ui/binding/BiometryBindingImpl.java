/*
 * Binds a PIN-entry screen to a BiometryVM. It reads the ui part of the view model's state
 * LiveData into three button visibilities, the description text and the code string shown by the
 * included pin-code-dots layout. It also turns taps on fourteen buttons into view model calls.
 * Setters and change callbacks only set bits in mDirtyFlags and request a rebind; executeBindings
 * later takes and clears those bits and updates only the views they cover. The state LiveData is
 * watched through registration slot 1 and the included binding through slot 0, and every click
 * reads vm at tap time and does nothing while it is null.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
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

public final class BiometryBindingImpl extends BiometryBinding2 implements ClickListener.ClickCallback {

    /**
     * Holds 19 slots in all; the pin-code-dots layout is included inside the view at slot 0 and
     * its binding fills slot 16.
     */
    public static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Views looked up by resource id instead of by binding tag: guideline8 goes to slot 17 and the
     * avatar image to slot 18, just past the included layout's slot.
     */
    public static final SparseIntArray viewIdMap;

    /**
     * Bit 0x1 means the included dots binding changed, 0x2 the state LiveData, 0x4 the vm and 0x8
     * a full rebind. Starting at -1 sets every bit until the constructor's invalidateAll replaces
     * it with 8.
     */
    public long mDirtyFlags = -1L;
    /**
     * Each listener carries the fixed id it is built with in the constructor, and onClick switches
     * on that id; the id, not the field's place in this list, decides the action.
     */
    public final ClickListener mCallback6;
    public final ClickListener mCallback14;
    public final ClickListener mCallback2;
    public final ClickListener mCallback10;
    public final ClickListener mCallback9;
    public final ClickListener mCallback3;
    public final ClickListener mCallback11;
    public final ClickListener mCallback4;
    public final ClickListener mCallback12;
    public final ClickListener mCallback7;
    public final ClickListener mCallback5;
    public final ClickListener mCallback1;
    public final ClickListener mCallback13;
    public final ClickListener mCallback8;

    static {
        includes = new ViewDataBinding.IncludedLayouts(19);
        includes.setIncludes(0, new String[]{"layout_pin_code_dots"},new int[]{16}, new int[]{R.layout.layout_pin_code_dots});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.guideline8, 17);
        viewIdMap.put(R.id.im_biometry_avatar, 18);
    }


    public BiometryBindingImpl(DataBindingComponent viewDataBindingComponent, View component) {
        // mapBindings walks the inflated tree and fills a 19-entry array, using includes and
        // viewIdMap to place the included binding and the untagged views.
        this(viewDataBindingComponent, component, ViewDataBinding.mapBindings(viewDataBindingComponent, component, 19, BiometryBindingImpl.includes, BiometryBindingImpl.viewIdMap));
    }

    private BiometryBindingImpl(DataBindingComponent viewDataBindingComponent, View root, Object[] so) {

        // Arguments follow the superclass constructor's parameter order, which is why the slots
        // are not passed in index order (14 and 15 come before 13).
        super(viewDataBindingComponent, root, (Button) so[1], (FloatingActionButton) so[3], (FloatingActionButton) so[4], (FloatingActionButton) so[5], (FloatingActionButton) so[6], (FloatingActionButton) so[7], (FloatingActionButton) so[8], (FloatingActionButton) so[9], (FloatingActionButton) so[10], (FloatingActionButton) so[11], (FloatingActionButton) so[12], (FloatingActionButton) so[14], (FloatingActionButton) so[15], (FloatingActionButton) so[13], (ConstraintLayout) so[0], (PinCodeDotsBinding) so[16], (TextView) so[2]);
        Guideline guideline = (Guideline) so[17];
        ImageView biometryAvatar = (ImageView) so[18];

        // Clears the tags that mapBindings used to find the bound views, so they no longer carry
        // binding markers.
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
        this.fingerprintButton.setTag(null);
        this.cancelButton.setTag(null);
        this.backspaceButton.setTag(null);
        this.rootLayout.setTag(null);

        // Ties the included dots binding to this one, so it is bound within this binding's passes.
        setContainedBinding(this.pinCodeDots);
        this.descriptionText.setTag(null);
        
        // Stores the binding on the root view so it can be looked up again from the view.
        root.setTag(R.id.dataBinding, this);
        
        // The second argument is the id that reaches onClick: for example, 2 becomes
        // addPinNumber(0) and 14 becomes logOut.
        mCallback6 = new ClickListener(this, 6);
        mCallback14 = new ClickListener(this, 14);
        mCallback2 = new ClickListener(this, 2);
        mCallback10 = new ClickListener(this, 10);
        mCallback9 = new ClickListener(this, 9);
        mCallback3 = new ClickListener(this, 3);
        mCallback11 = new ClickListener(this, 11);
        mCallback4 = new ClickListener(this, 4);
        mCallback12 = new ClickListener(this, 12);
        mCallback7 = new ClickListener(this, 7);
        mCallback5 = new ClickListener(this, 5);
        mCallback1 = new ClickListener(this, 1);
        mCallback13 = new ClickListener(this, 13);
        mCallback8 = new ClickListener(this, 8);

        // Leaves bit 0x8 set, so the first executeBindings both reads the state and attaches the
        // click listeners.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // The flag check is done under the lock that the setters use; the child check runs outside
        // it.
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
    public final void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so pending 0x1, 0x2 or 0x4 bits are dropped. Bit 0x8
            // lies inside the 0xe mask, so the next pass still reads the whole state.
            mDirtyFlags = 8;
        }
        // Invalidates the included binding as well, so its views are refreshed in the same pass.
        pinCodeDots.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Passes the same owner on, so the included layout observes with the same lifecycle as
        // this one.
        pinCodeDots.setLifecycleOwner(owner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object var, int basefield) {
      boolean mdirty = false;
        // Slot 0 is the included dots binding and slot 1 is the state LiveData registered in
        // executeBindings; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                mdirty = onChangePinCodeDots((PinCodeDotsBinding) var, basefield);
            break;
            case 1 :
                mdirty =  onChangeVmState((LiveData<BiometryState>) var, basefield);

            break;
        }
        return mdirty;
    }

    private boolean onChangePinCodeDots(PinCodeDotsBinding PinCodeDots, int basefield) {
        // 0 means any property of the observed object changed
        if (basefield == 0) {
            synchronized(this) {
                // Only marks the binding dirty; the rebind that follows reads the new values.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else {
        return false;
        }
    }

    private boolean onChangeVmState(LiveData<BiometryState> VMState, int basefield) {
        // 0 means any property of the observed object changed
        if (basefield == 0) {
            synchronized(this) {
                // Bit 0x2 is inside the 0xe mask, so a new state value re-reads the visibilities,
                // the description and the code string.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else {
        return false;
        }

    }

    @Override
    public final void setVm(BiometryVM Vm) {
        // The field is written before the dirty bit is set, so the pass triggered by requestRebind
        // sees the new view model.
        this.vm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Uses the same variable id that TalvoVel bindings' setVariable treats as vm.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock. A change that arrives during this
            // pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmUiFingerPrintVisibility = false;
        boolean vmUiBackspaceVisibility = false;
        LiveData vmState = null;
        BiometryVM Vm = vm;
        BiometryState vmStateValue = null;
        String vmUiCodeString = null;
        int vmUiBackspaceVisibilityViewINVISIBLEViewVISIBLE = 0;
        String vmUiDescription = null;
        boolean vmUiResetPassVisibility = false;
        BiometryUIState vmUi = null;
        int vmUiFingerPrintVisibilityViewVISIBLEViewINVISIBLE = 0;
        int vmUiResetPassVisibilityViewINVISIBLEViewVISIBLE = 0;

        // The 0xe mask is 0x2 (state), 0x4 (vm) and 0x8 (full). A change reported only by the dots
        // binding (0x1) skips every state read and reaches only executeBindingsOn.
        if ((dirtyFlags & 0xeL) != 0) {

                if (Vm != null) {
                    vmState = Vm.state;
                }
                // Re-points slot 1 on every state read, so after setVm the observer follows the
                // new view model's LiveData rather than the old one.
                updateLiveDataRegistration(1, vmState);

                if (vmState != null) {
                    vmStateValue = (BiometryState) vmState.getValue();
                }

                // Each step of the vm, state, value and ui chain may be null. The locals then keep
                // their defaults of false and null, so the three buttons go invisible and both
                // texts are set to null.
                if (vmStateValue != null) {
                    vmUi = vmStateValue.getUi();
                }

                if (vmUi != null) {
                    vmUiResetPassVisibility = vmUi.isResetPassVisibility();
                    vmUiBackspaceVisibility = vmUi.isBackspaceVisibility();
                    vmUiDescription = vmUi.getDescription();
                    vmUiCodeString = vmUi.getCodeString();
                    vmUiFingerPrintVisibility = vmUi.isFingerPrintVisibility();
                }
            // These bits are set only on the local copy. mDirtyFlags was already cleared, so they
            // do not carry into later passes.
            if((dirtyFlags & 0xeL) != 0) {
                if(vmUiResetPassVisibility) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xeL) != 0) {
                if(vmUiBackspaceVisibility) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xeL) != 0) {
                if(vmUiFingerPrintVisibility) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // true maps to VISIBLE and false to INVISIBLE, so a hidden button keeps its place
                // in the layout.
                vmUiResetPassVisibilityViewINVISIBLEViewVISIBLE = ((vmUiResetPassVisibility) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                vmUiBackspaceVisibilityViewINVISIBLEViewVISIBLE = ((vmUiBackspaceVisibility) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                vmUiFingerPrintVisibilityViewVISIBLEViewINVISIBLE = ((vmUiFingerPrintVisibility) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // listeners are attached only on the first full binding
        if ((dirtyFlags & 0x8L) != 0) { 

            this.resetButton.setOnClickListener(mCallback1);
            this.zeroButton.setOnClickListener(mCallback2);
            this.oneButton.setOnClickListener(mCallback3);
            this.twoButton.setOnClickListener(mCallback4);
            this.threeButton.setOnClickListener(mCallback5);
            this.fourButton.setOnClickListener(mCallback6);
            this.fiveButton.setOnClickListener(mCallback7);
            this.sixButton.setOnClickListener(mCallback8);
            this.sevenButton.setOnClickListener(mCallback9);
            this.eightButton.setOnClickListener(mCallback10);
            this.nineButton.setOnClickListener(mCallback11);
            // The fingerprint button takes id 13 and the backspace button takes id 12, matching
            // the onClick cases for showBiometricDialog and onBackspaceClick.
            this.fingerprintButton.setOnClickListener(mCallback13);
            this.cancelButton.setOnClickListener(mCallback14);
            this.backspaceButton.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.resetButton.setVisibility(vmUiResetPassVisibilityViewINVISIBLEViewVISIBLE);
            this.fingerprintButton.setVisibility(vmUiFingerPrintVisibilityViewVISIBLEViewINVISIBLE);
            this.backspaceButton.setVisibility(vmUiBackspaceVisibilityViewINVISIBLEViewVISIBLE);
            // The code string is handed over before executeBindingsOn runs, so the included dots
            // show it in this same pass.
            pinCodeDots.setPinCode(vmUiCodeString);
            TextViewBindingAdapter.setText(this.descriptionText, vmUiDescription);
        }
        // Runs on every pass, even when only bit 0x1 was set, so the included binding's own
        // pending changes are flushed here.
        executeBindingsOn(pinCodeDots);
    }

    @Override
    public final void onClick(int sourceId) {
        boolean viewModelValueNotNull = false;
        // Ids 2 to 11 add the digit id minus 2: for example, id 6 from fourButton gives
        // addPinNumber(4). Id 1 resets the first PIN entry, 12 is backspace, 13 the biometric
        // dialog and 14 log out.
        switch(sourceId) {
            case 14: {
                // Each case copies vm into a local, so the null check and the call use the same
                // reference.
                BiometryVM viewModel = vm;
                viewModelValueNotNull = viewModel != null;
                if (viewModelValueNotNull) {
                    viewModel.logOut();
                }
                break;
            }
            case 13: {
                BiometryVM viewModel = vm;
                viewModelValueNotNull = viewModel != null;
                if (viewModelValueNotNull) {
                    viewModel.showBiometricDialog();
                }
                break;
            }
            case 10: {
                BiometryVM viewModel = vm;
                viewModelValueNotNull = viewModel != null;
                if (viewModelValueNotNull) {
                    viewModel.addPinNumber(8);
                }
                break;
            }
            case 11: {
                BiometryVM viewModel = vm;
                viewModelValueNotNull = viewModel != null;
                if (viewModelValueNotNull) {
                    viewModel.addPinNumber(9);
                }
                break;
            }
            case 8: {
                BiometryVM viewModel = vm;
                viewModelValueNotNull = viewModel != null;
                if (viewModelValueNotNull) {
                    viewModel.addPinNumber(6);
                }
                break;
            }
            case 12: {
                BiometryVM viewModel = vm;
                viewModelValueNotNull = viewModel != null;
                if (viewModelValueNotNull) {
                    viewModel.onBackspaceClick();
                }
                break;
            }
            case 9: {
                BiometryVM viewModel = vm;
                viewModelValueNotNull = viewModel != null;
                if (viewModelValueNotNull) {
                    viewModel.addPinNumber(7);
                }
                break;
            }
            case 6: {
                BiometryVM viewModel = vm;
                viewModelValueNotNull = viewModel != null;
                if (viewModelValueNotNull) {
                    viewModel.addPinNumber(4);
                }
                break;
            }
            case 7: {
                BiometryVM viewModel = vm;
                viewModelValueNotNull = viewModel != null;
                if (viewModelValueNotNull) {
                    viewModel.addPinNumber(5);
                }
                break;
            }
            case 4: {
                BiometryVM viewModel = vm;
                viewModelValueNotNull = viewModel != null;
                if (viewModelValueNotNull) {
                    viewModel.addPinNumber(2);
                }
                break;
            }
            case 5: {
                BiometryVM viewModel = vm;
                viewModelValueNotNull = viewModel != null;
                if (viewModelValueNotNull) {
                    viewModel.addPinNumber(3);
                }
                break;
            }
            case 2: {
                BiometryVM viewModel = vm;
                viewModelValueNotNull = viewModel != null;
                if (viewModelValueNotNull) {
                    viewModel.addPinNumber(0);
                }
                break;
            }
            case 1: {
                BiometryVM viewModel = vm;
                viewModelValueNotNull = viewModel != null;
                if (viewModelValueNotNull) {
                    viewModel.resetFirstInputPin();
                }
                break;
            }
            case 3: {
                BiometryVM viewModel = vm;
                viewModelValueNotNull = viewModel != null;
                if (viewModelValueNotNull) {
                    viewModel.addPinNumber(1);
                }
                break;
            }
        }
    }
}
