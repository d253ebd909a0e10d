/*
 * Connects a WelcomeVM to the welcome screen's input layout, edit text and confirm button.
 * executeBindings puts the error message from the view model's state LiveData on the input layout
 * and attaches mCallback to the button only when the full-invalidation bit is set. Clicks reach
 * onClick, which takes the current view model and the edit text's contents and passes the text to
 * onAuthTap.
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

public final class WelcomeAltBindingImpl2 extends AbstractWelcomeBinding implements ClickListener.ClickCallback {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids fill indices 3 to 7; the input layout and the confirm button at indices 1 and 2 are
        // located by binding tags, which is why 8 slots are requested.
        sViewsWithIds.put(R.id.guideline3, 3);
        sViewsWithIds.put(R.id.tv_welcome_title, 4);
        sViewsWithIds.put(R.id.tv_welcome_description, 5);
        sViewsWithIds.put(R.id.ed_phone_number, 6);
        sViewsWithIds.put(R.id.tv_bottom_agreement, 7);
    }
    /**
     * A single listener made in the constructor with source id 1; onClick never reads the source
     * id.
     */
    public final ClickListener mCallback;

    public WelcomeAltBindingImpl2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private WelcomeAltBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Clears the tags mapBindings read to locate the tagged views.
        this.btConfirm.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.tilInput.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Assigned before invalidateAll, so the first pass, which carries bit 0x4, finds a
        // listener to attach.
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

        // All three bits fall under 0x7, so any of a state change, a replaced view model or
        // invalidateAll redo the error text.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.state;
                }
                // Also called with null, so losing the view model unregisters the observer from an
                // earlier LiveData in slot 0.
                updateLiveDataRegistration(0, viewModelState);

                if (viewModelState != null) {
                    // read viewModel.state.getValue()
                    viewModelStateGetValue = viewModelState.getValue();
                }

                // Any null in the chain leaves the message null; setError(null) then removes the
                // error from the input layout.
                if (viewModelStateGetValue != null) {
                    // read viewModel.state.getValue().getErrorMsg()
                    viewModelStateErrorMsg = viewModelStateGetValue.getErrorMsg();
                }
        }
        // The listener is attached only under bit 0x4, since onClick fetches mViewModel when
        // clicked and needs no rebinding for a new view model.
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

        // No view model means the click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            // The click is also ignored when the edit text or its text is null; otherwise
            // onAuthTap receives the text as a string, e.g. "12345" for typed 12345.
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
            // Pending bits become 0x4 alone, so the next pass also reattaches the click listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only slot 0, the state LiveData, is observed.
        if (localFieldId != 0) {
            return false;
        }
        LiveData data = (LiveData) object;
        // fieldId 0 is what a LiveData change reports; bit 0x1 is set and true returned so a
        // rebind is scheduled.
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
        // Stored ahead of the dirty bit, so the rebind below and later clicks use the new view
        // model.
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
            // A value that is not a WelcomeVM sent with id 13 makes this cast throw
            // ClassCastException.
            setViewModel((WelcomeVM) variable);
            return true;
        }
        return false;
    }
}
