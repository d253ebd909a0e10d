/*
 * Binds rentevia_dialog to a GalvaRenEditVM. setViewModel sets a dirty bit. executeBindings then
 * reads the view model's state LiveData and writes the dialog title, the field visibility and the
 * error message into the views. The state LiveData is watched under local field 0, so each
 * emission comes back through onFieldChange as bit 0x1 and starts another pass. The confirm
 * button's click sends the field's current text to the view model.
 */
package ui.binding;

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
import callback.ClickListener;
import garlafen.GalvaRenEditUi;
import ru.solsatro.R;
import ru.solsatro.ui.features.rentevia.GalvaRenEditVM;
import ru.solsatro.ui.features.rentevia.mvi.GalvaRenEditState;

public final class GalvaRenEditBinding3 extends AbstractGalvaRenEditBinding implements ClickListener.ClickCallback {

    /**
     * Only ed_new_title and bt_cancel are found by id, in slots 4 and 5. Slots 1 to 3 come from
     * binding tags in the layout, and slot 0 is the root, which gives the array size of 6.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
        viewIndexMap.put(R.id.ed_new_title, 4);
        viewIndexMap.put(R.id.bt_cancel, 5);
    }

    /**
     * All bits start set. The constructor's invalidateAll replaces them with 4.
     */
    public long dirtyFlags = -1L;
    /**
     * Calls onClick with source id 1. It is attached only to btConfirm.
     */
    public final ClickListener clickListener;

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock. A change that arrives while the views are
        // being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        boolean isVisibleBool = false;
        String errorString = null;
        String titleString = null;
        GalvaRenEditUi galvaRenEditUi = null;
        int isVisibleInt = 0;
        LiveData<GalvaRenEditState> state = null;
        GalvaRenEditVM vm = this.viewModel;
        GalvaRenEditState galvaRenEditState = null;

        // 0x1: state changed, 0x2: view model set, 0x4: initial bind
        if ((dirtyFlags & 7) != 0) {
            if (vm != null) {
                state = vm.state;
            }
            // Points the local field 0 observer at the current view model's state, replacing any
            // earlier LiveData. With no state, it drops the observer.
            this.updateLiveDataRegistration(0, state);
            if (state != null) {
                galvaRenEditState = state.getValue();
            }

            // Every step allows null. With no view model, state or ui, the title and error stay
            // null and the field is hidden.
            if (galvaRenEditState != null) {
                galvaRenEditUi = galvaRenEditState.getUi();
            }

            if (galvaRenEditUi != null) {
                titleString = galvaRenEditUi.editDialogTitle;
                isVisibleBool = galvaRenEditUi.isEditTextVisible;
                errorString = galvaRenEditUi.errorMessage;
            }

            if ((dirtyFlags & 7) != 0) {
                dirtyFlags |= isVisibleBool ? 0x10 : 0x8;
            }

            // If isEditTextVisible is true this gives 0 (View.VISIBLE). If it is false it gives 8
            // (View.GONE), which removes the field from the layout.
            isVisibleInt = isVisibleBool ? 0 : 8;
        }

        // Only invalidateAll sets bit 0x4, so the listener is attached once rather than on every
        // state emission.
        if ((dirtyFlags & 4) != 0) {
            this.btConfirm.setOnClickListener(this.clickListener);
        }

        if ((dirtyFlags & 7) != 0) {
            this.tilNewTitle.setVisibility(isVisibleInt);
            this.tilNewTitle.setError(errorString);
            TextViewBindingAdapter.setText(this.tvTitle, titleString);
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
            // Overwrites rather than ORs. Bit 0x4 alone already enables every update in
            // executeBindings.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : {
                return onChangeVmState((LiveData<GalvaRenEditState>) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public void onClick(int sourceId) {
        GalvaRenEditVM viewModel = this.viewModel;
        if ((viewModel != null)) {
            // With no view model the click does nothing. Otherwise onConfirmButtonTap receives the
            // field's current Editable.
            AppCompatEditText editText = this.edNewTitle;
            if (editText != null) {
                editText.getText();
                viewModel.onConfirmButtonTap(this.edNewTitle.getText());
            }
        }
    }

    @Override
    public void setViewModel(GalvaRenEditVM viewModel) {
        // Stores the view model before setting 0x2 under the lock, so the next pass reads the new
        // value. It reports id 13 to property listeners and schedules the pass.
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    public GalvaRenEditBinding3(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, viewIndexMap));
    }

    private GalvaRenEditBinding3(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (Button) bindings[5],
                (Button) bindings[3], (TextInputEditText) bindings[4],
                (TextInputLayout) bindings[2], (TextView) bindings[1]);

        // Clears the tags that mapBindings used to place these bound views.
        this.btConfirm.setTag(null);
        this.tilNewTitle.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.tvTitle.setTag(null);

        // Registers this binding on the root for DataBindingUtil.getBinding.
        view.setTag(R.id.dataBinding, GalvaRenEditBinding3.this);

        this.clickListener = new ClickListener(this, 1);

        // The first pass therefore attaches the click listener and fills every view.
        invalidateAll();
    }

    private boolean onChangeVmState(LiveData<GalvaRenEditState> previousState, int fieldId) {
        // fieldId 0 is the whole-object change that the LiveData observer reports. Returning true
        // makes the framework schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }
}
