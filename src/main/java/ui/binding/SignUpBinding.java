/*
 * Binds the sign-up screen to a SignUpVM. The view model's state LiveData supplies the phone
 * number shown in the title view and the error shown on the password layout, and taps on the save
 * button send the typed email to the view model. setVm, invalidateAll and a state change reported
 * to onFieldChange set dirty bits 2, 4 and 1 and request a rebind; executeBindings consumes them
 * and registers the LiveData again as observed field 0 each time. The click listener is attached
 * only on the invalidateAll pass, and onClick reads the vm and the email field at tap time.
 */
package ui.binding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ru.solsatro.R;
import ru.solsatro.ui.entities.args.SignUpArgs;
import ru.solsatro.ui.features.sign_up.SignUpVM;
import ru.solsatro.ui.features.sign_up.mvi.SignUpState;

public final class SignUpBinding extends SignUpBinding2 implements callback.ClickListener.ClickCallback {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final callback.ClickListener clickListener;
    /**
     * Bit 1 means the state changed, bit 2 a new vm and bit 4 invalidateAll; the -1 start value is
     * replaced in the constructor.
     */
    public long dirtyFlags = -1L;

    static {
        // These ids map views without binding expressions into slots 4 to 9; slot 9, the email
        // field, is kept by the base class for onClick.
        sViewsWithIds.put(R.id.im_prostor_logo, 4);
        sViewsWithIds.put(R.id.im_city_logo, 5);
        sViewsWithIds.put(R.id.guideline6, 6);
        sViewsWithIds.put(R.id.tv_sign_up_title, 7);
        sViewsWithIds.put(R.id.tv_sign_up_description, 8);
        sViewsWithIds.put(R.id.ed_email, 9);
    }

    public SignUpBinding(DataBindingComponent component, View view) {
        // 10 is the length of the bindings array; slots 0 to 3 are the tagged root, title,
        // password layout and save button.
        this(component, view, ViewDataBinding.mapBindings(component, view, 10, null, sViewsWithIds));
    }

    private SignUpBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (Button) bindings[3], (TextInputEditText) bindings[9],
                (ConstraintLayout) bindings[0], (TextInputLayout) bindings[2], (TextView) bindings[1]);

        this.saveButton.setTag(null);
        this.rootLayout.setTag(null);
        this.passwordLayout.setTag(null);
        this.titleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Id 1 is the only source id, so onClick does not need to test it.
        this.clickListener = new callback.ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        String phone;
        String error;
        long stateDirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        SignUpVM viewModel = this.vm;
        // Mask 7 means any of the three bits recomputes both the phone and the error.
        stateDirty = dirty & 7L;
        error = null;
        phone = null;
        if (stateDirty != 0L) {
            LiveData liveState = null;
            if(viewModel != null) {
                liveState = viewModel.state;
            }

            // Ties the current vm's LiveData to field 0 so that its changes reach onFieldChange;
            // null removes the old registration.
            updateLiveDataRegistration(0, liveState);
            SignUpState state = null;
            if(liveState != null) {
                state = (SignUpState)liveState.getValue();
            }

            SignUpArgs args;
            String errorMsg;
            if(state != null) {
                args = state.getArgs();
                errorMsg = state.getErrorMsg();
            } else {
                errorMsg = null;
                args = null;
            }
            // With no state or args the phone falls back to 0, so the title shows "0"; args with
            // phone 12345 show "12345".
            long phoneNumber = 0L;
            if(args != null) {
                phoneNumber = args.getPhone();
            }
            if(errorMsg != null) {
                error = errorMsg;
            }
            phone = Long.toString(phoneNumber);
        }

        // Only invalidateAll sets bit 4, so the listener is attached once, on the first pass after
        // construction.
        if ((dirty & 4L) != 0L) {
            this.saveButton.setOnClickListener(this.clickListener);
        }

        if (stateDirty != 0L) {
            // A null error clears the error message on the TextInputLayout.
            this.passwordLayout.setError(error);
            TextViewBindingAdapter.setText(this.titleView, phone);
        }
    }

    @Override
    public final void onClick(int sourceId) {
        SignUpVM viewModel = this.vm;
        boolean hasViewModel;
        if(viewModel != null) {
            hasViewModel = true;
        } else {
            hasViewModel = false;
        }

        if(hasViewModel) {
            // The email is sent only when a vm exists and both the field and its text are
            // non-null; otherwise the tap does nothing.
            AppCompatEditText input = this.emailInput;
            if (input != null) {
                Editable text = input.getText();
                if (text != null) {
                    String email = this.emailInput.getText().toString();
                    viewModel.onRegTap(email);
                }
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            boolean state;
            if (this.dirtyFlags != 0L) {
                state = true;
            } else {
                state = false;
            }
            return state;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object object, int flag) {
        // Only field 0 with flag 0, a value change of the state LiveData, marks bit 1; returning
        // true makes the base class schedule the rebind.
        if (fieldId!=0) {
            return false;
        } else {
            LiveData<SignUpState> observable = (LiveData<SignUpState>) object;
            if (flag != 0) {
                return false;
            } else {
                long flags;
                synchronized (this) {
                    flags = this.dirtyFlags;
                    long stateFlag = 0x1L;
                    flags |= stateFlag;
                    this.dirtyFlags = flags;
                }

                return true;
            }
        }
    }


    @Override
    public final void setVm(SignUpVM viewModel) {
        this.vm = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        // 13 is the id that setVariable accepts for this variable.
        notifyPropertyChanged(13);
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // 13 is the id setVm reports through notifyPropertyChanged.
        if (variableId == 13) {
            setVm((ru.solsatro.ui.features.sign_up.SignUpVM) variable);
            return true;
        }
        return false;
    }
}
