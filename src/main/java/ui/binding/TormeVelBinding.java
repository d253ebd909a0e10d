/*
 * Links inputField and the view model's logText MutableLiveData in both directions.
 * executeBindings copies the current value into the field, and the inverse listener
 * mTextAttrChanged copies each edit back into logText. logText is observed as local field 0, so a
 * new value sets bit 0x1 and schedules a pass. setVm sets 0x2, and invalidateAll sets 0x4, which
 * also attaches the text watcher and the confirm button's click listener. A click calls sendLogs
 * on the view model.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import ru.solsatro.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickListener;

public final class TormeVelBinding extends TormeVelBindingBase
  implements ClickListener.ClickCallback {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 8 hold views with an id only; slots 4 and 5 are still passed to the base
        // class as the recycler view and a button.
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.rv_path, 4);
        sViewsWithIds.put(R.id.tv_cancel, 5);
        sViewsWithIds.put(R.id.guideline2, 6);
        sViewsWithIds.put(R.id.guideline4, 7);
        sViewsWithIds.put(R.id.tv_card, 8);
    }
    // listeners
    public final ClickListener mCallback1;
    // Inverse Binding Event Handlers
    public InverseBindingListener mTextAttrChanged = new InverseBindingListener() {
        // Called after each text change once the watcher is attached. If there is no vm or
        // vm.getLogText() returns null, the edit stays only in the view.
        @Override
        public void onChange() {
            // Inverse of vm.logText

            // vm.logText != null
            boolean vmLogTextJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.logText
            androidx.lifecycle.MutableLiveData<java.lang.String> vmLogText = null;
            // vm
            ru.solsatro.ui.features.calbefen.TormeVelVM vm = TormeVelBinding.this.vm;
            // text currently entered in the input field
            java.lang.String equalizeetOutviewSetTextVm = null;



            // Reads the text the field holds at the moment of the change, as a String.
            equalizeetOutviewSetTextVm = TextViewBindingAdapter.getTextString(inputField);


            // vm != null
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                // read vm.logText
                vmLogText = vm.getLogText();
                vmLogTextJavaLangObjectNull = (vmLogText) != (null);
                // setValue, which LiveData requires on the main thread where text watchers run,
                // reaches the observer registered in executeBindings and so schedules another
                // pass.
                if (vmLogTextJavaLangObjectNull) {

                    // read vm.logText.setValue(?)
                    vmLogText.setValue(equalizeetOutviewSetTextVm);
                }
            }
        }
    };

    public TormeVelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: root, input field and confirm button from layout tags, slots 3 to 8 from the
        // id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private TormeVelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.EditText) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[2]
            );
        this.inputField.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.confirmButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmLogTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmLogText = null;
        // The vm is read once, so the registration and the value read use the same view model.
        ru.solsatro.ui.features.calbefen.TormeVelVM vm = TormeVelBinding.this.vm;

        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.logText
                    vmLogText = vm.getLogText();
                }
                // Observes the current vm's logText as local field 0 on each pass, so replacing
                // the vm moves the observation too.
                updateLiveDataRegistration(0, vmLogText);


                if (vmLogText != null) {
                    // read vm.logText.getValue()
                    vmLogTextGetValue = vmLogText.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter's setText leaves the field alone when it already holds the same
            // contents, which stops the loop edit → setValue → pass → setText. On the first pass
            // the text is set before the watcher is attached, so the starting value is not echoed
            // back into logText.
            TextViewBindingAdapter.setText(this.inputField, vmLogTextGetValue);
        }
        // The watcher and click listener are attached once. Both read vm when they fire, so setVm
        // needs no re-attach.
        if ((dirtyFlags & 0x4L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, mTextAttrChanged);
            this.confirmButton.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void onClick(int sourceId) {
        // localize variables for thread safety
        // vm
        ru.solsatro.ui.features.calbefen.TormeVelVM vm = TormeVelBinding.this.vm;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm != null



        vmJavaLangObjectNull = (vm) != (null);
        // With no view model set, the click is dropped.
        if (vmJavaLangObjectNull) {


            vm.sendLogs();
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
                // Overwrites pending bits; 0x4 alone causes a full pass plus attaching the watcher
                // and the listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void setVm(@Nullable ru.solsatro.ui.features.calbefen.TormeVelVM Vm) {
        // The field is written before bit 0x2, so the scheduled pass reads this vm's logText.
        this.vm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the logText LiveData, is observed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmLogText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLogText(androidx.lifecycle.MutableLiveData<java.lang.String> VmLogText, int fieldId) {
        switch (fieldId) {
            // A value change marks bit 0x1, and true schedules the rebind that copies it into the
            // field.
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
        0x1L: vm.logText
        0x2L: vm
        0x4L: initial binding
    */

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids in this build: every variable is set through its own setter.
        return false;
    }
}
