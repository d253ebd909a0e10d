/*
 * Two-way binding for the profile screen: executeBindings fills the email and phone labels from
 * the vm's state LiveData and fills the email input from the vm's own email field. emailListener
 * copies each edit of the input back with setEmail. Bit 1 marks a LiveData change, bit 2 a new vm
 * and bit 4 a full rebind, and the input text is rewritten only on bits 2 or 4. Pressing the
 * action button runs onClick, which validates the email currently held by the vm.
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

import callback.ClickListener;
import ru.solsatro.R;
import ru.solsatro.data.remote.entities.post_body.UserProfileBody;
import ru.solsatro.ui.features.user_profile.UserProfileVM;
import ru.solsatro.ui.features.user_profile.mvi.UserProfileState;

public final class UserProfileBindingImpl extends UserProfileBinding implements ClickListener.ClickCallback {

    public static final SparseIntArray VIEWS_WITH_IDS;

    public final ClickListener clickHandler;
    public long dirtyFlags = -1;

    public UserProfileBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        // Slots 0 to 4 come from binding tags and slots 5 to 9 from VIEWS_WITH_IDS; the back
        // button sits at slot 9 and the email layout at slot 7.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 10, null, VIEWS_WITH_IDS));
    }

    private UserProfileBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, (Button) bindings[9], (Button) bindings[4],
            (TextInputEditText) bindings[2],
            (ConstraintLayout) bindings[0],
            (TextInputLayout) bindings[7],
            (TextView) bindings[1],
            (TextView) bindings[3]);

        this.actionButton.setTag(null);
        this.emailInput.setTag(null);
        this.rootLayout.setTag(null);
        this.emailView.setTag(null);
        this.phoneView.setTag(null);
        _root.setTag(R.id.dataBinding, this);

        clickHandler = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {

        UserProfileState state;
        String email;
        String phone;
        long dirtyFlags = 0;
        String unmaskedEmail;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        UserProfileVM viewModel = this.viewModel;

        if ((dirtyFlags & 7) != 0L) {
            // Example: a state emission alone gives flags 1, and 1 & 6 is 0, so the input is left
            // as the user typed it while the labels refresh.
            if ((dirtyFlags & 6) != 0L) {
                if (viewModel != null) {
                    unmaskedEmail = viewModel.email;
                } else {
                    unmaskedEmail = null;
                }
            } else {
                unmaskedEmail = null;
            }

            LiveData state2LivaData = null;

            if (viewModel != null) {
                state2LivaData = viewModel.state;
            }

            // Moves the single observed slot onto the current vm's LiveData, dropping it when the
            // vm is null.
            updateLiveDataRegistration(0, state2LivaData);
            state = state2LivaData != null ? (UserProfileState)state2LivaData.getValue() : null;

            UserProfileBody userProfile = state != null ? state.getUserProfileBody() : null;

            // These defaults make a missing profile show phone "0" and no email text; for example,
            // a profile phone of 12345 shows as "12345".
            long phoneLong = 0;
            email = null;

            if (userProfile != null) {
                phoneLong = userProfile.getPhone();
                email = userProfile.getEmail();
            }

            phone = Long.toString(phoneLong);
        } else {
            unmaskedEmail = null;
            email = null;
            phone = null;
        }

        // Bit 4 has no source but invalidateAll, so the click handler and text watcher are
        // attached once per full rebind.
        if ((dirtyFlags & 4) != 0L) {
            this.actionButton.setOnClickListener(this.clickHandler);
            // Each edit of the input runs emailListener, which is what keeps vm.email current for
            // onClick.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, emailListener);
        }

        if ((dirtyFlags & 6) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, unmaskedEmail);
        }

        if ((dirtyFlags & 7) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailView, email);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneView, phone);
        }
    }

    @Override
    public final void onClick(int sourceId) {
        UserProfileVM userProfileVM = this.viewModel;
        if (userProfileVM != null ? true : false) {
            // Validates the email the vm holds, which the text watcher has been updating as the
            // user types.
            userProfileVM.validateEmail(userProfileVM.email);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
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
    public final boolean onFieldChange(int i, Object object, int i1) {
        boolean changed = false;
        // Slot 0 is the only observed field; a change there sets bit 1, so the labels are
        // refreshed but the input is not.
        if (i != 0) {
            return false;
        }
        LiveData data = (LiveData) object;
        if (i1 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setVm(UserProfileVM viewModel) {
        this.viewModel = viewModel;

        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        // 13 is the id that setVariable in the base routes to this setter.
        this.notifyPropertyChanged(13);
        this.requestRebind();
    }

    /**
     * This is an instance field initializer, so the listener exists before the constructor body
     * calls invalidateAll and the first pass hands it to the text watcher.
     */
    public InverseBindingListener emailListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String changedText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(UserProfileBindingImpl.this.emailInput);
            UserProfileVM userProfileVM = UserProfileBindingImpl.this.viewModel;
            if (userProfileVM != null) {
                // With no vm set, edits are not stored anywhere.
                userProfileVM.setEmail(changedText);
            }
        }
    };

    static {
        // Filled at class load, before the first constructor passes the map to mapBindings.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.tv_edit_profile_title, 5);
        VIEWS_WITH_IDS.put(R.id.tv_email_title, 6);
        VIEWS_WITH_IDS.put(R.id.il_email, 7);
        VIEWS_WITH_IDS.put(R.id.tv_phone_number_title, 8);
        VIEWS_WITH_IDS.put(R.id.bt_back, 9);
    }
}
