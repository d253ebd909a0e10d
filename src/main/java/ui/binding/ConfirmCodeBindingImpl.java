/*
 * Binds the confirmation-code screen to a ConfirmCodeVM. It observes the view model's state
 * LiveData, shows the description, error and timer text from its UI state, sets the visibility of
 * both buttons and forwards their clicks to the view model. setVm sets dirty bit 2, a LiveData
 * change sets bit 1 through onFieldChange, and invalidateAll sets bit 4, each followed by a rebind
 * request. Until a view model with a UI state is present, the texts are null and both buttons are
 * invisible.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import callback.ClickListener;
import ru.solsatro.R;
import ru.solsatro.ui.customViews.PinEntryEditText;
import ru.solsatro.ui.features.confirm_code.ConfirmCodeVM;
import ru.solsatro.ui.features.confirm_code.domain.ConfirmCodeUIState;
import ru.solsatro.ui.features.confirm_code.mvi.ConfirmCodeState;

public final class ConfirmCodeBindingImpl extends ConfirmCodeBinding implements ClickListener.ClickCallback {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 means the observed state changed, bit 2 means a new view model and bit 4 means a full
     * refresh.
     */
    public long mDirtyFlags = -1;
    /**
     * Each ClickListener hands its number to onClick: mCallback3 sends 2 and mCallback4 sends 1.
     */
    public final ClickListener mCallback3;
    public final ClickListener mCallback4;
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;

        // Slots for views with ids only; slot 8 is the PIN field, which the superclass receives
        // but which nothing here binds.
        sparseIntArray.put(R.id.guideline7, 6);
        sparseIntArray.put(R.id.tv_confirm_title, 7);
        sparseIntArray.put(R.id.editTextTextPersonName, 8);
        sparseIntArray.put(R.id.tv_repeat_code, 9);
        sparseIntArray.put(R.id.tv_citi_name2, 10);
    }

    public ConfirmCodeBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, null, sViewsWithIds));
    }

    private ConfirmCodeBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 5 is the back button, 4 the confirm button and 0 the root, while slots 1 to 3 are
        // the title, subtitle and error texts.
        super(bindingComponent, view, (Button) bindings[5], (Button) bindings[4], (ConstraintLayout) bindings[0], (PinEntryEditText) bindings[8], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        this.mDirtyFlags = -1;
        this.btBack.setTag((Object) null);
        this.btConfirm.setTag((Object) null);
        this.layoutRoot.setTag((Object) null);
        this.tvTitle.setTag((Object) null);
        this.tvSubtitle.setTag((Object) null);
        this.tvError.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        this.mCallback3 = new ClickListener(this, 2);
        this.mCallback4 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        boolean confirmBtShow;
        boolean repeatBtShow;
        int repeatVisibility;
        long dirtyFlags;
        int confirmVisibility;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ConfirmCodeState state = null;
        ConfirmCodeVM confirmCodeVM = this.mVm;
        String errorMessage = null;
        String description = null;
        String timerValue = null;
        if ((7 & dirtyFlags) != 0) {
            LiveData<ConfirmCodeState> liveData = confirmCodeVM != null ? confirmCodeVM.state : null;
            // Registers the LiveData in observable slot 0, so its later changes reach
            // onFieldChange with localFieldId 0; a null view model passes null, which drops any
            // earlier registration.
            updateLiveDataRegistration(0, liveData);
            if (liveData != null) {
                state = liveData.getValue();
            }
            ConfirmCodeUIState ui = state != null ? state.getUi() : null;
            if (ui != null) {
                description = ui.getDescription();
                errorMessage = ui.getErrorMessage();
                repeatBtShow = ui.isRepeatBtShow();
                timerValue = ui.getTimerValue();
                confirmBtShow = ui.isConfirmBtShow();
            } else {
                confirmBtShow = false;
                errorMessage = null;
                repeatBtShow = false;
            }
            if ((dirtyFlags & 7) != 0) {
                // These bits change only the local copy, not mDirtyFlags, and record which
                // visibility branch was taken.
                dirtyFlags |= repeatBtShow ? 64 : 32;
            }
            if ((dirtyFlags & 7) != 0) {
                dirtyFlags |= confirmBtShow ? 16 : 8;
            }
            // 0 is View.VISIBLE and 4 is View.INVISIBLE, so a hidden button still keeps its space
            // in the layout.
            repeatVisibility = repeatBtShow ? 0 : 4;
            confirmVisibility = confirmBtShow ? 0 : 4;
        } else {
            repeatVisibility = 0;
            confirmVisibility = 0;
        }
        // Flag 4 is only set by invalidateAll, so listeners are attached on the first pass
        if ((dirtyFlags & 4) != 0) {
            this.btBack.setOnClickListener(this.mCallback3);
            this.btConfirm.setOnClickListener(this.mCallback4);
        }
        if ((dirtyFlags & 7) != 0) {
            // The back button follows isConfirmBtShow and the confirm button follows
            // isRepeatBtShow.
            this.btBack.setVisibility(confirmVisibility);
            this.btConfirm.setVisibility(repeatVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, description);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, errorMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvError, timerValue);
        }
    }

    @Override
    public final void onClick(int sourceId) {
        // Number 1 (mCallback4, confirm button) calls onResendPressedClick and number 2
        // (mCallback3, back button) calls onConfirmEmailLater; any other number, or a null view
        // model, does nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                ConfirmCodeVM confirmCodeVM = this.mVm;
                if (confirmCodeVM != null) {
                    confirmCodeVM.onConfirmEmailLater();
                }
            }
        } else {
            ConfirmCodeVM confirmCodeVM = this.mVm;
            if (confirmCodeVM != null) {
                confirmCodeVM.onResendPressedClick();
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assignment replaces the bits rather than adding to them, so pending bits 1 and
            // 2 are dropped; bit 4 lies inside mask 7, so the full pass still re-reads everything.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only slot 0, the state LiveData registered in executeBindings, is observed; any other
        // slot returns false and no rebind follows.
        if (localFieldId != 0) {
            return false;
        }
        LiveData<?> liveData = (LiveData<?>) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setVm(ConfirmCodeVM vm) {
        this.mVm = vm;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // 13 is the id setVm reports through notifyPropertyChanged.
        if (variableId == 13) {
            setVm((ru.solsatro.ui.features.confirm_code.ConfirmCodeVM) variable);
            return true;
        }
        return false;
    }
}
