/*
 * Binds the welcome sign-in screen to WelcomeVM: it shows the state's error message on the input
 * layout and sends the typed text to the view model when the confirm button is tapped. The view
 * model's state LiveData is observed through field slot 0. A state change, setViewModel or
 * invalidateAll sets a dirty bit and asks for a rebind. executeBindings then moves the observer to
 * the current state and copies getErrorMsg into tilInput. The click listener is built once in the
 * constructor and attached only on a full invalidate.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import callback.ClickListener;
import ru.solsatro.R;
import ru.solsatro.ui.features.welcome.WelcomeVM;
import ru.solsatro.ui.features.welcome.mvi.WelcomeState;

public final class WelcomeBindingImpl2 extends AbstractWelcomeBinding implements ClickListener.ClickCallback {
    public static final SparseIntArray sViewsWithIds;
    public final ClickListener mCallback14;
    /**
     * Bit 1 means the state changed, bit 2 means the view model was replaced, and bit 4 means a
     * full invalidate, which also attaches the click listener.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.guideline3, 3);
        sViewsWithIds.put(R.id.tv_welcome_title, 4);
        sViewsWithIds.put(R.id.tv_welcome_description, 5);
        sViewsWithIds.put(R.id.ed_phone_number, 6);
        sViewsWithIds.put(R.id.tv_bottom_agreement, 7);
    }

    /**
     * The id is not checked because mCallback14 is the only listener. The text is read at tap
     * time, so the view model gets whatever the field holds then, for example an empty string for
     * an empty field. Nothing is sent when the view model, edInput or its text is null.
     */
    @Override
    public final void onClick(int i) {
        WelcomeVM welcomeVM = this.mViewModel;
        boolean z = welcomeVM != null;
        if (z) {
            AppCompatEditText editText = this.edInput;
            if (editText != null) {
                editText.getText();
                if (this.edInput.getText() != null) {
                    this.edInput.getText().toString();
                    welcomeVM.onAuthTap(this.edInput.getText().toString());
                }
            }
        }
    }

    public WelcomeBindingImpl2(DataBindingComponent dataBindingComponent, View view) {
        // 8 slots: 0 to 2 are found through layout tags, and 3 to 7 through sViewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, null, sViewsWithIds));
    }

    private WelcomeBindingImpl2(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Base arguments: the confirm button (slot 2), the edit text from R.id.ed_phone_number
        // (slot 6), the input layout (slot 1) and the agreement text (slot 7).
        super(dataBindingComponent, view, (Button) objArr[2], (TextInputEditText) objArr[6], (TextInputLayout) objArr[1], (TextView) objArr[7]);
        // Views of the layout that have no field in this binding
        Guideline guideline3 = (Guideline) objArr[3];
        TextView tvWelcomeDescription = (TextView) objArr[5];
        TextView tvWelcomeTitle = (TextView) objArr[4];
        this.mDirtyFlags = -1L;
        this.btConfirm.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.tilInput.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // onClick ignores the id 1.
        this.mCallback14 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone passes both the listener test (j & 4) and the error test (j & 7), so the
            // first pass does both.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        LiveData liveData = (LiveData) obj;
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        String str;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        WelcomeVM welcomeVM = this.mViewModel;
        if ((j & 7) != 0) {
            LiveData<WelcomeState> liveData = welcomeVM != null ? welcomeVM.state : null;
            // Moves the observer to the current view model's state; a null view model removes it.
            updateLiveDataRegistration(0, liveData);
            WelcomeState welcomeState = liveData != null ? liveData.getValue() : null;
            str = welcomeState != null ? welcomeState.getErrorMsg() : null;
        } else {
            str = null;
        }
        if ((j & 4) != 0) {
            // Attached only on a full invalidate; the listener reads mViewModel at tap time, so a
            // later setViewModel needs no reattach.
            this.btConfirm.setOnClickListener(this.mCallback14);
        }
        if ((j & 7) != 0) {
            // A null message, which also results when there is no view model or state, clears the
            // error shown on tilInput.
            this.tilInput.setError(str);
        }
    }

    @Override
    public final void setViewModel(WelcomeVM welcomeVM) {
        this.mViewModel = welcomeVM;
        synchronized (this) {
            // Bit 2 makes the next pass read the new view model's state and observe it.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // 13 is the id setViewModel reports through notifyPropertyChanged.
        if (variableId == 13) {
            // A variable with id 13 that is not a WelcomeVM throws ClassCastException here; null
            // is accepted and clears the view model.
            setViewModel((WelcomeVM) variable);
            return true;
        }
        return false;
    }
}
