/*
 * Shows the main screen's global error. From MainVM.state it reads the current GlobalError and
 * puts its button title, card type and description into the button, title and subtitle. It also
 * picks a card background image depending on whether a card type is set. The state LiveData is
 * observed as local field 0, so each new value sets bit 0x1 and schedules a pass; setVm sets 0x2
 * and invalidateAll sets 0x4. The single button sends clicks through ClickListener id 1 to
 * onClick, which asks the view model to refresh.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.util.AppUtils;
import androidx.appcompat.content.res.AppCompatResources;
import ru.solsatro.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickListener;

public final class MainErrorBinding extends MainBindingBase
  implements ClickListener.ClickCallback {

    // listeners
    public final ClickListener mCallback1;

    public MainErrorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots and no id map: every view is found through its layout tag and is used by an
        // expression or a listener.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private MainErrorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.Button) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.primaryButton.setTag(null);
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        // Puts the binding on the root so the library can find it from that view.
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
        android.graphics.drawable.Drawable viewSetImageDrawable = null;
        java.lang.String vmStateGlobalErrorBtnTitle = null;
        androidx.lifecycle.LiveData<ru.solsatro.ui.features.main.mvi.MainState> vmState = null;
        ru.solsatro.ui.features.main.mvi.MainState vmStateGetValue = null;
        ru.solsatro.ui.entities.GlobalError vmStateGlobalError = null;
        // The vm field is copied once so this pass works against one view model.
        ru.solsatro.ui.features.main.MainVM vm = this.vm;
        java.lang.String vmStateGlobalErrorDesc = null;
        java.lang.String vmStateGlobalErrorCardType = null;
        boolean vmStateGlobalErrorCardTypeJavaLangObjectNull = false;

        // The mask 0x7 = state | vm | initial, so any of them recomputes all four outputs.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.state
                    vmState = vm.state;
                }
                // Moves the observation of local field 0 to the current vm's state LiveData on
                // each pass, so a new vm is observed without extra calls.
                updateLiveDataRegistration(0, vmState);


                if (vmState != null) {
                    // read vm.state.getValue()
                    vmStateGetValue = vmState.getValue();
                }


                if (vmStateGetValue != null) {
                    // read vm.state.getValue().getGlobalError()
                    vmStateGlobalError = vmStateGetValue.getGlobalError();
                }


                // Any missing step (vm, state value, global error) leaves all three strings null.
                // Example: no global error gives a null card type, so the grey background is
                // chosen and title, subtitle and button text are all null.
                if (vmStateGlobalError != null) {
                    // read vm.state.getValue().getGlobalError().getDesc()
                    vmStateGlobalErrorDesc = vmStateGlobalError.getDesc();
                    // read vm.state.getValue().getGlobalError().getCardType()
                    vmStateGlobalErrorCardType = vmStateGlobalError.getCardType();
                    // read vm.state.getValue().getGlobalError().getBtnTitle()
                    vmStateGlobalErrorBtnTitle = vmStateGlobalError.getBtnTitle();
                }


                // read vm.state.getValue().getGlobalError().getCardType() != null
                vmStateGlobalErrorCardTypeJavaLangObjectNull = (vmStateGlobalErrorCardType) != (null);
            if((dirtyFlags & 0x7L) != 0) {
                if(vmStateGlobalErrorCardTypeJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }



                // yellow card background when a card type is set, the other background otherwise
                viewSetImageDrawable = ((vmStateGlobalErrorCardTypeJavaLangObjectNull) ? (AppCompatResources.getDrawable(imageView.getContext(), R.drawable.yellow_card_back)) : (AppCompatResources.getDrawable(imageView.getContext(), R.drawable.grey_card_back)));
        }
        // The listener is attached once, on the initial pass; onClick reads vm at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.primaryButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The button shows btnTitle, and titleView shows the card type string itself.
            TextViewBindingAdapter.setText(this.primaryButton, vmStateGlobalErrorBtnTitle);
            // The drawable is fetched again from resources on every pass that matches 0x7, even
            // when the card-type test gave the same answer as before.
            AppUtils.setImageDrawableIfNotNull(this.imageView, viewSetImageDrawable);
            TextViewBindingAdapter.setText(this.titleView, vmStateGlobalErrorCardType);
            TextViewBindingAdapter.setText(this.subtitleView, vmStateGlobalErrorDesc);
        }
    }
    @Override
    public final void onClick(int sourceId) {
        // localize variables for thread safety
        // vm
        ru.solsatro.ui.features.main.MainVM vm = this.vm;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm != null



        vmJavaLangObjectNull = (vm) != (null);
        // sourceId is not checked because only one relay exists: every click calls triggerRefresh,
        // unless no view model is set.
        if (vmJavaLangObjectNull) {


            vm.triggerRefresh();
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
                // Overwrites any pending bits; 0x4 alone already forces a full pass with listener
                // attachment.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void setVm(@Nullable ru.solsatro.ui.features.main.MainVM Vm) {
        this.vm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 13 is the id that setVariable also accepts for the view model.
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the state LiveData, is observed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmState((androidx.lifecycle.LiveData<ru.solsatro.ui.features.main.mvi.MainState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmState(androidx.lifecycle.LiveData<ru.solsatro.ui.features.main.mvi.MainState> VmState, int fieldId) {
        switch (fieldId) {
            // A whole-value change of the state marks bit 0x1, and returning true schedules the
            // rebind.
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
        0x8L / 0x10L: vm.state.globalError.cardType == null / != null
    */

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // 13 is the id setVm reports through notifyPropertyChanged.
        if (variableId == 13) {
            // A variable of another type throws ClassCastException here.
            setVm((ru.solsatro.ui.features.main.MainVM) variable);
            return true;
        }
        return false;
    }
}
