/*
 * Ties a WelcomeVM to the welcome screen's input layout, edit text and confirm button.
 * executeBindings copies the error message from the view model's state LiveData onto the input
 * layout and attaches mCallback to the button only on a full invalidation. A click goes to
 * onClick, which reads the view model and the edit text at that moment and sends the text to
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

public final class WelcomeBindingImpl extends AbstractWelcomeBinding implements ClickListener.ClickCallback {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Indices 3 to 7 come from these ids; indices 1 and 2, the input layout and confirm
        // button, come from binding tags, so mapBindings receives 8 slots.
        sViewsWithIds.put(R.id.guideline3, 3);
        sViewsWithIds.put(R.id.tv_welcome_title, 4);
        sViewsWithIds.put(R.id.tv_welcome_description, 5);
        sViewsWithIds.put(R.id.ed_phone_number, 6);
        sViewsWithIds.put(R.id.tv_bottom_agreement, 7);
    }
    /**
     * Made once in the constructor with source id 1 and shared by every pass; onClick ignores the
     * source id.
     */
    public final ClickListener mCallback;

    public WelcomeBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private WelcomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Clears the tags mapBindings used to find the tagged views.
        this.btConfirm.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.tilInput.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Set up before invalidateAll, so the first pass, holding bit 0x4, has a listener to
        // attach.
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

        // The 0x7 mask spans all three bits, so a state change, a new view model or invalidateAll
        // each rerun the error lookup.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.state;
                }
                // Called with null too, so dropping the view model removes the observer from the
                // LiveData previously held in slot 0.
                updateLiveDataRegistration(0, viewModelState);

                if (viewModelState != null) {
                    // read viewModel.state.getValue()
                    viewModelStateGetValue = viewModelState.getValue();
                }

                // A null view model, LiveData or value leaves the message null, and setError(null)
                // clears the input layout's error.
                if (viewModelStateGetValue != null) {
                    // read viewModel.state.getValue().getErrorMsg()
                    viewModelStateErrorMsg = viewModelStateGetValue.getErrorMsg();
                }
        }
        // Bit 0x4 alone attaches the listener, because onClick reads mViewModel at click time and
        // a new view model needs no new listener.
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

        // If no view model is set, the click has no effect.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            // A null edit text or null text also ends the click silently; otherwise onAuthTap gets
            // the contents as a string, e.g. typed 12345 becomes "12345".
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
            // Replaces pending bits with 0x4, so the next pass also attaches the click listener
            // again.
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
        // A LiveData change comes in with fieldId 0; it sets bit 0x1 and returns true, making the
        // binding schedule a rebind.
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
        // Stored before the dirty bit, so both the requested rebind and later clicks see the new
        // view model.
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
            // The cast throws ClassCastException if something other than a WelcomeVM comes with id
            // 13.
            setViewModel((WelcomeVM) variable);
            return true;
        }
        return false;
    }
}
