/*
 * Drives the confirm-code layout from ConfirmCodeVM.state. Each pass copies the ui state's
 * description, error message and timer text into three text views, and turns its two boolean flags
 * into VISIBLE or INVISIBLE for the two buttons. Three sources set bits in mDirtyFlags: a state
 * change (0x1, via onFieldChange), setVm (0x2) and invalidateAll (0x4). executeBindings takes and
 * clears these bits and acts on them. Clicks on the buttons come back through numbered
 * ClickListener relays into onClick, which calls the view model.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.solsatro.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickListener;

public final class ConfirmCodeBinding2 extends ConfirmCodeBinding
 implements ClickListener.ClickCallback {

    /**
     * Views with an id but no expression, mapped from resource id to array slot. Their slots 6 to
     * 10 follow the root and the bound views in 0 to 5, for 11 slots in total.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline7, 6);
        sViewsWithIds.put(R.id.tv_confirm_title, 7);
        sViewsWithIds.put(R.id.editTextTextPersonName, 8);
        sViewsWithIds.put(R.id.tv_repeat_code, 9);
        sViewsWithIds.put(R.id.tv_citi_name2, 10);
    }
    /**
     * Relay for btBack; id 2 in onClick leads to onConfirmEmailLater.
     */
    public final ClickListener mCallback2;
    /**
     * Relay for btConfirm; id 1 in onClick leads to onResendPressedClick.
     */
    public final ClickListener mCallback1;

    /**
     * Builds the 11-slot view array from the root's layout tags and the id map above, then hands
     * it to the private constructor.
     */
    public ConfirmCodeBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ConfirmCodeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The pin entry field in slot 8 is found through the id map only; no binding expression
        // reads or writes it here.
        super(bindingComponent, root
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (ru.solsatro.ui.customViews.PinEntryEditText) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.btBack.setTag(null);
        this.btConfirm.setTag(null);
        this.layoutRoot.setTag(null);
        this.tvTitle.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvError.setTag(null);
        // Registering the binding on the root lets the data-binding library look it up from that
        // view later.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback2 = new ClickListener(this, 2);
        mCallback1 = new ClickListener(this, 1);
        // Starts with only the initial-binding bit, so the first pass both reads the state and
        // attaches the click listeners.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The lock makes the take-and-clear atomic against setVm and the observer callback, which
        // set bits under the same monitor.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<ru.solsatro.ui.features.confirm_code.mvi.ConfirmCodeState> vmState = null;
        ru.solsatro.ui.features.confirm_code.mvi.ConfirmCodeState vmStateGetValue = null;
        java.lang.String viTvTimer = null;
        // mVm is read into this local once, so the whole pass works against one view model.
        ru.solsatro.ui.features.confirm_code.ConfirmCodeVM vm = mVm;
        java.lang.String viTvDesc = null;
        boolean vmStateUiIsRepeatBtShow = false;
        java.lang.String viewSetTextTvError = null;
        ru.solsatro.ui.features.confirm_code.domain.ConfirmCodeUIState vmStateUi = null;
        int viRepeatBtCodeVisibility = 0;
        int viBtNeedVisibility = 0;
        boolean vmStateUiIsConfirmBtShow = false;

        // Any of state, vm or initial binding triggers a full recompute. Example: after setVm,
        // dirtyFlags is 0x2 and 0x2 & 0x7 = 2, so everything is re-read, but 0x2 & 0x4 = 0 skips
        // the listener step.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.state
                    vmState = vm.state;
                }
                // Re-registers local field 0 on each pass so it always observes the current vm's
                // state. Updates to that LiveData return through onFieldChange as bit 0x1.
                updateLiveDataRegistration(0, vmState);


                if (vmState != null) {
                    // read vm.state.getValue()
                    vmStateGetValue = vmState.getValue();
                }


                if (vmStateGetValue != null) {
                    // read vm.state.getValue().getUi()
                    vmStateUi = vmStateGetValue.getUi();
                }


                // With no ui object the strings stay null and both flags stay false. Both buttons
                // are then hidden and the text views are cleared.
                if (vmStateUi != null) {
                    // read vm.state.getValue().getUi().getDescription()
                    viTvDesc = vmStateUi.getDescription();
                    // read vm.state.getValue().getUi().getErrorMessage()
                    viewSetTextTvError = vmStateUi.getErrorMessage();
                    // read vm.state.getValue().getUi().isRepeatBtShow()
                    vmStateUiIsRepeatBtShow = vmStateUi.isRepeatBtShow();
                    // read vm.state.getValue().getUi().getTimerValue()
                    viTvTimer = vmStateUi.getTimerValue();
                    // read vm.state.getValue().getUi().isConfirmBtShow()
                    vmStateUiIsConfirmBtShow = vmStateUi.isConfirmBtShow();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(vmStateUiIsRepeatBtShow) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(vmStateUiIsConfirmBtShow) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read vm.state.getValue().getUi().isRepeatBtShow() ? View.VISIBLE : View.INVISIBLE
                viRepeatBtCodeVisibility = ((vmStateUiIsRepeatBtShow) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read vm.state.getValue().getUi().isConfirmBtShow() ? View.VISIBLE : View.INVISIBLE
                viBtNeedVisibility = ((vmStateUiIsConfirmBtShow) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Runs only on the initial-binding pass. The listeners need no refresh on setVm because
        // onClick reads mVm when the click happens.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btBack.setOnClickListener(mCallback2);
            this.btConfirm.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // btBack's visibility comes from isConfirmBtShow and btConfirm's from isRepeatBtShow.
            // INVISIBLE keeps each button's layout space when hidden.
            this.btBack.setVisibility(viBtNeedVisibility);
            this.btConfirm.setVisibility(viRepeatBtCodeVisibility);
            // The texts go in this pairing: description into tvTitle, error message into
            // tvSubtitle, timer value into tvError.
            TextViewBindingAdapter.setText(this.tvTitle, viTvDesc);
            TextViewBindingAdapter.setText(this.tvSubtitle, viewSetTextTvError);
            TextViewBindingAdapter.setText(this.tvError, viTvTimer);
        }
    }
    @Override
    public final void onClick(int sourceId) {
            // The id comes from the ClickListener that fired. Only 1 and 2 are created here; any
            // other value falls through without effect.
            switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm
                ru.solsatro.ui.features.confirm_code.ConfirmCodeVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm != null



                vmJavaLangObjectNull = (vm) != (null);
                // A click before setVm, or after setVm(null), does nothing.
                if (vmJavaLangObjectNull) {


                    vm.onResendPressedClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm
                ru.solsatro.ui.features.confirm_code.ConfirmCodeVM vm_1 = mVm;
                // vm != null
                boolean vmJavaLangObjectNull_1 = false;
                // vm != null



                vmJavaLangObjectNull_1 = (vm_1) != (null);
                // Same null guard for the btBack relay; with no view model, onConfirmEmailLater is
                // not called.
                if (vmJavaLangObjectNull_1) {


                    vm_1.onConfirmEmailLater();
                }
                break;
            }
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any bit is set; the field starts at all ones, so this is
            // true even before the first invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x4, which already covers a full recompute plus
                // listener attachment.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void setVm(@Nullable ru.solsatro.ui.features.confirm_code.ConfirmCodeVM Vm) {
        // The field is written before bit 0x2 is raised, so the scheduled pass picks up this view
        // model.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        // Schedules the pass instead of running it here.
        super.requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the state LiveData; any other id is reported as no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmState((androidx.lifecycle.LiveData<ru.solsatro.ui.features.confirm_code.mvi.ConfirmCodeState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmState(androidx.lifecycle.LiveData<ru.solsatro.ui.features.confirm_code.mvi.ConfirmCodeState> VmState, int fieldId) {
        // Marks state as dirty for a whole-value change (fieldId 0), and the true result lets the
        // base binding schedule the rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: vm.state
        0x2L: vm
        0x4L: initial binding
        0x8L / 0x10L: vm.state.ui.confirmBtShow false / true
        0x20L / 0x40L: vm.state.ui.repeatBtShow false / true
    */

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // 13 is the id setVm reports through notifyPropertyChanged.
        if (variableId == 13) {
            // Passing any other type for id 13 throws ClassCastException here.
            setVm((ru.solsatro.ui.features.confirm_code.ConfirmCodeVM) variable);
            return true;
        }
        return false;
    }
}
