/*
 * Binds the user-profile layout to a UserProfileVM in both directions. Edits in emailInput reach
 * the view model through nameTextAttrChanged. The view model's email is written back into that
 * field when a view model is set or on the first pass. The profile body in the state LiveData
 * fills the email and phone text views. That LiveData is watched under local field 0, so each
 * emission reruns the bind through onChangeVmState. The action button asks the view model to
 * validate its current email.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickListener;
import ru.solsatro.R;
import ru.solsatro.data.remote.entities.post_body.UserProfileBody;
import ru.solsatro.ui.features.user_profile.UserProfileVM;
import ru.solsatro.ui.features.user_profile.mvi.UserProfileState;

public final class UserProfileBinding3 extends UserProfileBinding implements ClickListener.ClickCallback {

    /**
     * Five views are found by id in slots 5 to 9. Slots 1 to 4 come from binding tags and slot 0
     * is the root, giving the array size of 10.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
        viewIndexMap.put(R.id.tv_edit_profile_title, 5);
        viewIndexMap.put(R.id.tv_email_title, 6);
        viewIndexMap.put(R.id.il_email, 7);
        viewIndexMap.put(R.id.tv_phone_number_title, 8);
        viewIndexMap.put(R.id.bt_back, 9);
    }

    /**
     * All bits start set. The constructor's invalidateAll replaces them with 4.
     */
    public long dirtyFlags = -1L;
    /**
     * Calls onClick with source id 1. It is attached only to actionButton.
     */
    public final ClickListener clickListener;

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so bits set during this pass survive for the
        // next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String textFieldRes = null;
        String email = null;
        String phoneString = null;
        long phone = 0L;
        UserProfileBody userProfileBody = null;
        UserProfileState userProfileState = null;

        LiveData<UserProfileState> state = null;
        UserProfileVM vm = this.viewModel;

        // 0x1: state changed, 0x2: view model set, 0x4: initial bind
        if ((dirtyFlags & 7) != 0) {
            // Only a new view model or the first pass rewrites the input field. A state emission
            // alone (0x1) leaves what the user is typing untouched.
            if ((dirtyFlags & 6) != 0) {
                if (vm != null) {
                    textFieldRes = vm.email;
                }
            }
            if (vm != null) {
                state = vm.state;
            }
            // Switches the local field 0 observer to the current view model's state, or drops it
            // when there is none.
            this.updateLiveDataRegistration(0, state);
            if (state != null) {
                userProfileState = state.getValue();
            }

            if (userProfileState != null) {
                userProfileBody = userProfileState.getUserProfileBody();
            }

            // Without a body, phone stays 0 and email stays null.
            if (userProfileBody != null) {
                phone = userProfileBody.getPhone();
                email = userProfileBody.getEmail();
            }

            // For example, phone 12345 becomes "12345". With no body, the phone view shows "0".
            phoneString = Long.toString(phone);
        }

        // Only invalidateAll sets bit 0x4, so the click listener and the text watcher are attached
        // once.
        if ((dirtyFlags & 4) != 0) {
            this.actionButton.setOnClickListener(this.clickListener);
            // Only the attribute-changed listener is supplied. It runs on each text change and
            // carries the edit into the view model.
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, this.nameTextAttrChanged);
        }
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.emailInput, textFieldRes);
        }
        if ((dirtyFlags & 7) != 0) {
            TextViewBindingAdapter.setText(this.emailView, email);
            TextViewBindingAdapter.setText(this.phoneView, phoneString);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs. Bit 0x4 alone enables every update in executeBindings.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : {
                return onChangeVmState((LiveData<UserProfileState>) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public void onClick(int sourceId) {
        UserProfileVM viewModel = this.viewModel;
        if ((viewModel != null)) {
            // Validates the email that the view model holds, which the text watcher keeps in step
            // with the input. The source id is not consulted.
            viewModel.validateEmail(viewModel.email);
        }
    }

    @Override
    public void setVm(UserProfileVM viewModel) {
        // Stores the view model, then sets 0x2 so the next pass rereads its email and state. It
        // reports id 13 to property listeners and schedules the rebind.
        super.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    public UserProfileBinding3(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 10, null, viewIndexMap));
    }

    private UserProfileBinding3(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view,  (Button) bindings[9], (Button) bindings[4],
                (TextInputEditText) bindings[2], (ConstraintLayout) bindings[0],
                (TextInputLayout) bindings[7], (TextView) bindings[1],
                (TextView) bindings[3]);

        // Clears the tags that mapBindings used to place the bound views.
        this.actionButton.setTag(null);
        this.emailInput.setTag(null);
        this.rootLayout.setTag(null);
        this.emailView.setTag(null);
        this.phoneView.setTag(null);

        // Registers this binding on the root for DataBindingUtil.getBinding.
        view.setTag(R.id.dataBinding, UserProfileBinding3.this);

        this.clickListener = new ClickListener(this, 1);

        // The first pass therefore attaches both listeners and fills all three text targets.
        invalidateAll();
    }

    /**
     * Initialized after the superclass constructor and before this constructor's body, so it
     * exists before any bind attaches it. It reads the input's current text and stores it with
     * setEmail. With no view model set, the edit is dropped.
     */
    public InverseBindingListener nameTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String valueFromServer = TextViewBindingAdapter.getTextString(emailInput);
            UserProfileVM vm = viewModel;
            boolean hasViewModel = vm != null;
            if (hasViewModel) {
                vm.setEmail(valueFromServer);
            }
        }
    };

    private boolean onChangeVmState(LiveData<UserProfileState> previousState, int fieldId) {
        // Only a whole-object change (fieldId 0) sets 0x1. Returning true lets the framework
        // schedule the rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }
}
