/*
 * Links the user profile screen to UserProfileVM. The email input is two-way: vm.email fills it
 * when the model is set or everything is invalidated, and emailListener passes each edit back
 * through setEmail. The read-only email and phone views follow the profile body inside the
 * observed state LiveData, which is re-read on every pass. executeBindings takes the dirty bits
 * under the lock and uses them to choose which writes to make. A click passes the model's email to
 * validateEmail.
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

public final class UserProfileBinding2 extends UserProfileBinding implements ClickListener.ClickCallback {
    /**
     * Slots for the views found by id, 5 to 9; slots 0 to 4 are filled from binding tags.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public final ClickListener clickListener;
    /**
     * Called after the input's text changes, once the watcher is set in executeBindings; both
     * fields are read at call time, so with a null model the edit is dropped.
     */
    public InverseBindingListener emailListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(emailInput);
            UserProfileVM vm = viewModel;
            if (vm != null) {
                vm.setEmail(textValue);
            }
        }
    };
    // bit 0: state changed, bit 1: view model changed, bit 2: everything invalidated
    public long dirtyFlags = -1L;

    public UserProfileBinding2(DataBindingComponent bindingComponent, View view) {
        // Ten slots: the root at 0, the tag-found views at 1 to 4 and the ids below at 5 to 9.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, VIEW_IDS));
    }
    private UserProfileBinding2(DataBindingComponent bindingComponent, View view, Object localContent[]) {
        super(bindingComponent, view,
               ((Button) localContent[9])
                , ((Button) localContent[4])
                , ((TextInputEditText) localContent[2])
                , ((ConstraintLayout) localContent[0])
                , ((TextInputLayout) localContent[7])
                , ((TextView) localContent[1])
                , ((TextView) localContent[3])
                );
        // Clears the binding tags of the views found by tag.
        this.actionButton.setTag(null);
        this.emailInput.setTag(null);
        this.rootLayout.setTag(null);
        this.emailView.setTag(null);
        this.phoneView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // listeners
        clickListener = new ClickListener(this, 1);
        // Sets value 4 alone, so the first pass installs the listener and the watcher and writes
        // every view.
        invalidateAll();
    }

    @Override
    public final void executeBindings()
    {
        long dirtyFlags;
        synchronized (this) {
            // Copy then clear under the lock, so bits raised during the writes are kept for the
            // next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String email = null;
        String phoneText = null;
        LiveData userProfileStateState = null;
        UserProfileState userProfileState = null;
        UserProfileBody userProfileBody = null;
        UserProfileVM userProfileVM = this.viewModel;
        String str = null;

        if ((7 & dirtyFlags) != 0) {
            // vm.email is read only on a model change or a full invalidate; on a state-only change
            // (value 1) str stays null, and the input is then not written.
            if ((dirtyFlags & 6) != 0) {
                if (userProfileVM != null) {
                    // read userProfileVM.email
                    str = userProfileVM.email;
                }
            }
            if (userProfileVM != null) {
                // read userProfileVM.state
                userProfileStateState = userProfileVM.state;
            }

            // Keeps state registered as local field 0; a null value drops an earlier registration.
            updateLiveDataRegistration(0, userProfileStateState);

            if (userProfileStateState != null) {
                // read userProfileVM.state.getValue()
                userProfileState = (UserProfileState) userProfileStateState.getValue();
            }

            if (userProfileState != null) {
                userProfileBody = userProfileState.getUserProfileBody();
            }

            long phone;
            // Example: with a state value but a null profile body, phoneView shows "0" and
            // emailView gets null.
            if (userProfileBody != null) {
                // read userProfile.phone
                phone = userProfileBody.getPhone();
                // read userProfile.email
                email = userProfileBody.getEmail();
            } else {
                phone = 0L;
            }

            // read Long.toString(userProfile.phone)
            phoneText = Long.toString(phone);
        }
        // Value 4 comes only from invalidateAll, so the listener and the watcher are installed
        // once and not on each state change.
        if ((dirtyFlags & 4) != 0) {
            this.actionButton.setOnClickListener(this.clickListener);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, emailListener);
        }
        // State-driven passes leave the input alone, so they never overwrite typing.
        // TextViewBindingAdapter.setText skips text equal to what is shown, so an unchanged
        // vm.email fires no watcher callback.
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.emailInput, str);
        }
        if ((dirtyFlags & 7) != 0) {
            TextViewBindingAdapter.setText(this.emailView, email);
            TextViewBindingAdapter.setText(this.phoneView, phoneText);
        }
    }
    @Override
    public final void onClick(int sourceId) {
        UserProfileVM viewModel = this.viewModel;
        if (viewModel != null) {
            // Uses the model's email field; the input view is not read here.
            viewModel.validateEmail(viewModel.email);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmStateGetValue((LiveData<UserProfileState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmStateGetValue(LiveData<UserProfileState> state, int fieldId) {
        // Field id 0 means any change to the state LiveData; returning true lets the base class
        // schedule a pass for bit 0.
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public final void setVm(UserProfileVM vm) {
        // The model is stored before bit 1 is set, so the pass requested below reads the new
        // model.
        this.viewModel = vm;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    static {
        VIEW_IDS.put(R.id.tv_edit_profile_title, 5);
        VIEW_IDS.put(R.id.tv_email_title, 6);
        VIEW_IDS.put(R.id.il_email, 7);
        VIEW_IDS.put(R.id.tv_phone_number_title, 8);
        VIEW_IDS.put(R.id.bt_back, 9);
    }

}
