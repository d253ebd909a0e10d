/*
 * Binds the sign-up screen to SignUpVM. It observes the view model's state LiveData, puts the
 * state's error message on the password layout and the args' phone as the title text, and on a
 * save tap sends the email input's text to onRegTap. Three dirty bits steer executeBindings: 0x1
 * for a state emission, 0x2 for a new vm, and 0x4 for the full refresh that attaches the click
 * listener. The state is registered only during executeBindings, so emissions are seen only after
 * a pass has run with a non-null vm.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickListener;
import ru.solsatro.R;

public final class SignUpBindingImpl extends SignUpBinding2 implements ClickListener.ClickCallback {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These six ids have no expressions and take slots 4 to 9. Of them, only slot 9 (ed_email)
        // reaches the base class.
        sViewsWithIds.put(ru.solsatro.R.id.im_sign_up_prostor_title, 4);
        sViewsWithIds.put(ru.solsatro.R.id.im_sign_up_city_title, 5);
        sViewsWithIds.put(ru.solsatro.R.id.guideline6, 6);
        sViewsWithIds.put(ru.solsatro.R.id.tv_sign_up_title, 7);
        sViewsWithIds.put(ru.solsatro.R.id.tv_sign_up_description, 8);
        sViewsWithIds.put(ru.solsatro.R.id.ed_email, 9);
    }

  public final ClickListener clickHandler;

  public SignUpBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Ten slots are filled: 0 to 3 from tagged views and 4 to 9 through sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }
  private SignUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (android.widget.Button) bindings[3]
        , (com.google.android.material.textfield.TextInputEditText) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.google.android.material.textfield.TextInputLayout) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    // These tags were needed only by mapBindings, so they are cleared.
    this.saveButton.setTag(null);
    this.rootLayout.setTag(null);
    this.passwordLayout.setTag(null);
    this.titleView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // The 1 comes back as onClick's sourceId, which is not checked.
    this.clickHandler = new ClickListener(this,  1);
    invalidateAll();
  }
  public long mDirtyFlags = -1L;
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // An assignment that drops earlier bits, but 0x4 lies inside the 0x7 mask, so everything
        // is recomputed.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }

    return false;
  }
  
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Zeroing under the lock keeps a state emission arriving mid-pass for the next pass.
        mDirtyFlags = 0;
    }
    java.lang.String vmStateGetArgsToString = null;
    long vmStateGetArgsPhone = 0L;
    ru.solsatro.ui.features.sign_up.mvi.SignUpState vmStateValue = null;
    ru.solsatro.ui.features.sign_up.SignUpVM vm = this.vm;
    java.lang.String vmStateGetArgsErrorMsg = null;
    ru.solsatro.ui.entities.args.SignUpArgs vmStateGetArgs = null;
    androidx.lifecycle.LiveData<ru.solsatro.ui.features.sign_up.mvi.SignUpState> vmState = null;

    // Any bit recomputes the whole chain from vm down to the phone, and each step stops at null.
    if ((dirtyFlags & 0x7L) != 0) {



            if (vm != null) {
                // read vm.state
                vmState = vm.state;
            }
        // This runs even with a null vmState, which drops the LiveData in slot 0, so an old state
        // stops driving the views. LiveData is observed only once a lifecycle owner is set on the
        // binding.
        updateLiveDataRegistration(0, vmState);


        // Before the first emission getValue is null, and all views get their defaults.
        if (vmState != null) {
            // read vm.state.getValue()
            vmStateValue = vmState.getValue();
        }


        if (vmStateValue != null) {
            // read vm.state.getValue().getArgs()
            vmStateGetArgs = vmStateValue.getArgs();
            // read vm.state.getValue().getErrorMsg()
            vmStateGetArgsErrorMsg = vmStateValue.getErrorMsg();
        }


        // With no args the phone stays 0L, so the title shows "0".
        if (vmStateGetArgs != null) {
            // read vm.state.getValue().getArgs().getPhone()
            vmStateGetArgsPhone = vmStateGetArgs.getPhone();
        }

        // read java.lang.Long.toString(vm.state.getValue().getArgs().getPhone())
        vmStateGetArgsToString = java.lang.Long.toString(vmStateGetArgsPhone);
    }
    if ((dirtyFlags & 0x4L) != 0) {

        // The listener does not depend on vm, so it is attached only on the 0x4 full refresh.
        this.saveButton.setOnClickListener(clickHandler);
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // A null message clears any error on the layout.
        this.passwordLayout.setError(vmStateGetArgsErrorMsg);
        TextViewBindingAdapter.setText(this.titleView, vmStateGetArgsToString);
    }
  }

  private boolean onChangeVmState(androidx.lifecycle.LiveData<ru.solsatro.ui.features.sign_up.mvi.SignUpState> VmState, int fieldId) {
    // onFieldChange routes state emissions here. fieldId 0 means the whole value changed, so 0x1
    // is set, and true makes the base class schedule a rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setVm(ru.solsatro.ui.features.sign_up.SignUpVM Vm) {
    this.vm = Vm;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    // Id 13 matches what setVariable accepts, and the rebind then handles 0x2.
    notifyPropertyChanged(13);
    super.requestRebind();
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, vm.state, is registered, so every other id returns false.
    switch (localFieldId) {
      case 0: {
        return onChangeVmState((androidx.lifecycle.LiveData<ru.solsatro.ui.features.sign_up.mvi.SignUpState>) object, fieldId);
      }
    }
    return false;
  }
  @Override
  public void onClick(int sourceId) {
      ru.solsatro.ui.features.sign_up.SignUpVM vm = this.vm;
      // vm != null
      boolean vmJavaLangObjectNull = false;

      // A tap while no vm is set does nothing.
      vmJavaLangObjectNull = (vm) != (null);
      if (vmJavaLangObjectNull) {



          // etEmail != null
          boolean etEmailNull = false;
          AppCompatEditText etEmail = this.emailInput;


          etEmailNull = (etEmail) != (null);
          // emailInput is checked for null before its text is read.
          if (etEmailNull) {


              // etEmail.getText()
              android.text.Editable etEmailGetText = this.emailInput.getText();

              // getText is read again instead of using the local. An empty field passes "".
              if (this.emailInput.getText() != null) {
                  // etEmail.getText().toString()
                  java.lang.String etEmailGetTextToString = this.emailInput.getText().toString();

                  vm.onRegTap(etEmailGetTextToString);
              }
          }
      }
  }
  /* flag mapping
      flag 0 (0x1L): vm.state
      flag 1 (0x2L): vm
      flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // 13 is the id setVm reports through notifyPropertyChanged.
        if (variableId == 13) {
            // A value of any other type throws ClassCastException here, while null passes and
            // clears vm.
            setVm((ru.solsatro.ui.features.sign_up.SignUpVM) variable);
            return true;
        }
        return false;
    }
}
