/*
 * Binds the welcome screen's input layout, edit text and confirm button to a WelcomeVM.
 * executeBindings shows the error message from the view model's state LiveData on the input layout
 * and, only on a full invalidation, attaches mCallback to the button. A click arrives in onClick,
 * which reads the current view model and the edit text's contents and hands the text to onAuthTap.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import callback.ClickListener;
import ru.solsatro.R;
import ru.solsatro.ui.features.welcome.WelcomeVM;
import ru.solsatro.ui.features.welcome.mvi.WelcomeState;

public final class WelcomeAltBindingImpl extends AbstractWelcomeBinding implements ClickListener.ClickCallback {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids take indices 3 to 7; indices 1 and 2, the input layout and the confirm button, are
        // found by their binding tags, so mapBindings gets 8 slots.
        sViewsWithIds.put(R.id.guideline3, 3);
        sViewsWithIds.put(R.id.tv_welcome_title, 4);
        sViewsWithIds.put(R.id.tv_welcome_description, 5);
        sViewsWithIds.put(R.id.ed_phone_number, 6);
        sViewsWithIds.put(R.id.tv_bottom_agreement, 7);
    }
    /**
     * Built once in the constructor with source id 1 and reused for every pass; onClick does not
     * look at the source id.
     */
    public final ClickListener mCallback;

    public WelcomeAltBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private WelcomeAltBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (Button) bindings[2]
            , (TextInputEditText) bindings[6]
            , (TextInputLayout) bindings[1]
            , (TextView) bindings[7]
            );
        // views without a field in the base binding
        Guideline guideline3 = (Guideline) bindings[3];
        TextView tvWelcomeDescription = (TextView) bindings[5];
        TextView tvWelcomeTitle = (TextView) bindings[4];
        // Clears the tags that mapBindings used to locate the tagged views.
        this.btConfirm.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.tilInput.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Created before invalidateAll so the listener exists when the first pass, which sees bit
        // 0x4, attaches it.
        mCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WelcomeVM viewModel = mViewModel;
        String viewModelStateErrorMsg = null;
        WelcomeState viewModelStateGetValue = null;
        LiveData<WelcomeState> viewModelState = null;

        // 0x7 covers all three bits, so a state change, a new view model or a full invalidation
        // recompute the error text.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.state;
                }
                // Passing null when there is no view model drops the observer left in slot 0 by a
                // previous view model.
                updateLiveDataRegistration(0, viewModelState);

                if (viewModelState != null) {
                    // read viewModel.state.getValue()
                    viewModelStateGetValue = viewModelState.getValue();
                }

                // A null view model, LiveData or value leaves the message null, and setError(null)
                // clears any error shown on the input layout.
                if (viewModelStateGetValue != null) {
                    // read viewModel.state.getValue().getErrorMsg()
                    viewModelStateErrorMsg = viewModelStateGetValue.getErrorMsg();
                }
        }
        // Only bit 0x4 attaches the listener; onClick reads mViewModel at click time, so a new
        // view model needs no new listener.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btConfirm.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.tilInput.setError(viewModelStateErrorMsg);
        }
    }

    @Override
    public final void onClick(int sourceId) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        WelcomeVM viewModel = mViewModel;

        // With no view model set, the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            // A null edit text or null text also makes the click a no-op; otherwise the contents
            // go to onAuthTap as a string, e.g. typed 12345 arrives as "12345".
            if (edInput != null) {
                // read edInput.getText() != null
                boolean edInputGetTextJavaLangObjectNull = false;
                // read edInput.getText()
                android.text.Editable edInputGetText = null;
                // read edInput.getText().toString()
                String edInputGetTextToString = null;

                edInputGetText = edInput.getText();

                edInputGetTextJavaLangObjectNull = (edInputGetText) != (null);
                if (edInputGetTextJavaLangObjectNull) {

                    edInputGetTextToString = edInput.getText().toString();

                    viewModel.onAuthTap(edInput.getText().toString());
                }
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Overwrites pending bits with 0x4, which also reattaches the click listener on the
            // next pass.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Slot 0, the state LiveData, is the only observed slot.
        if (localFieldId != 0) {
            return false;
        }
        LiveData data = (LiveData) object;
        // A LiveData change reports fieldId 0; it sets bit 0x1 and returns true so the binding
        // schedules a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setViewModel(WelcomeVM viewModel) {
        // Stored before the dirty bit is set, so the requested rebind and any later click see the
        // new view model.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    // dirty flag: 0x1L viewModel.state, 0x2L viewModel, 0x4L initial binding
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // 13 is the id setViewModel reports through notifyPropertyChanged.
        if (variableId == 13) {
            // The cast throws ClassCastException if a value that is not a WelcomeVM arrives with
            // id 13.
            setViewModel((WelcomeVM) variable);
            return true;
        }
        return false;
    }
}
