/*
 * Ties the rename dialog to GalvaRenVM. On each pass, executeBindings takes the dirty bits under
 * the lock, re-reads liveState down to its error message and writes that message onto the title
 * layout. The confirm click arrives through ClickListener, and onClick reads the edit field's text
 * at that moment. The base class stores the views and sends variable 13 to setViewModel; this
 * class keeps the dirty bits, the LiveData registration and the listener.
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

import callback.ClickListener;
import ru.solsatro.R;
import ru.solsatro.ui.features.linked_cards.GalvaRenVM;
import ru.solsatro.ui.features.linked_cards.mvi.GalvaRenState;

/**
 * Binding for the rename card dialog. It shows the GalvaRenVM state error on the title layout
 * and sends the entered title when confirm is tapped.
 */
public final class RenameCardDialogBinding extends RenameCardDialogBaseBinding implements ClickListener.ClickCallback {
    /**
     * Slots for the views found by id: the title text at 3, the edit field at 4 and the cancel
     * button at 5; slots 0 to 2 come from binding tags.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    // bit 0: state changed, bit 1: view model changed, bit 2: everything invalidated
    public long dirtyFlags = -1L;
    public final ClickListener cardListener;

    public RenameCardDialogBinding(DataBindingComponent bindingComponent, View view) {
        // Six slots: the root at 0, the title layout at 1, the confirm button at 2 and the three
        // ids below at 3 to 5.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, VIEW_IDS));
    }
    private RenameCardDialogBinding(DataBindingComponent bindingComponent, View view, Object localContent[]) {
        super(bindingComponent, view,
               ((Button) localContent[5])
                , ((Button) localContent[2])
                , ((TextInputEditText) localContent[4])
                , ((TextInputLayout) localContent[1])
                );
        // Only the views found by tag have their tags cleared.
        this.confirmButton.setTag(null);
        this.titleLayout.setTag(null);
        ((ConstraintLayout) localContent[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // listeners
        cardListener = new ClickListener(this, 1);
        // Sets value 4 alone, so the first pass attaches the confirm listener and shows the
        // current error.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are copied and cleared under the lock, so bits raised while the views are
            // being written wait for the next pass.
            this.dirtyFlags = 0;
        }
        GalvaRenVM RenameCardDialogBaseBindingVm = this.viewModel;
        String StateErrorMessage = null;
        LiveData GalvaRenVMState = null;
        GalvaRenState galvaRenState = null;

        if ((7 & dirtyFlags) != 0) {
            if (RenameCardDialogBaseBindingVm != null) {
                // read vm.liveState
            GalvaRenVMState = RenameCardDialogBaseBindingVm.liveState;
            }
            // Keeps liveState registered as local field 0; onChangeVmLiveState turns its changes
            // into bit 0, and a null value drops an earlier registration.
            updateLiveDataRegistration(0, GalvaRenVMState);

            if (GalvaRenVMState != null) {
                // read vm.liveState.getValue()
                galvaRenState = (GalvaRenState) GalvaRenVMState.getValue();
            }

            // A missing model, state or value leaves the message null, and setError(null) then
            // clears any error shown on the layout.
            if (galvaRenState != null) {
                StateErrorMessage = galvaRenState.getErrorMessage();
            }
        }
        // Value 4 comes only from invalidateAll, so the listener is attached once and not on each
        // state change.
        if ((dirtyFlags & 4) != 0) {
            this.confirmButton.setOnClickListener(this.cardListener);
        }
        if ((dirtyFlags & 7) != 0) {
            this.titleLayout.setError(StateErrorMessage);
        }
    }
    @Override
    public final void onClick(int sourceId) {
                                                            // sourceId is not read; with no model, or with a
                                                            // null text, the tap does nothing.
                                                            GalvaRenVM vm = this.viewModel;
                                                            if (vm != null) {
                                                                AppCompatEditText temp = this.titleEdit;
                                                                if (temp != null) {
                                                                    temp.getText();
                                                                    if (this.titleEdit.getText() != null) {
                                                                        this.titleEdit.getText().toString();
                                                                        // Example: with "Work" typed, the tap calls
                                                                        // onConfirmTap("Work"); this binding sets no watcher
                                                                        // on the field, so the text is read only when
                                                                        // confirm is tapped.
                                                                        vm.onConfirmTap(this.titleEdit.getText().toString());
                                                                    }
                                                                }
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
                return onChangeVmLiveState((LiveData<GalvaRenState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLiveState(LiveData<GalvaRenState> state, int fieldId) {
        // Field id 0 means any change of the LiveData; returning true lets the base class schedule
        // the rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public final void setViewModel(GalvaRenVM viewModel) {
        // The model is stored before bit 1 is set, so the pass requested below reads the new
        // model.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    static {
        VIEW_IDS.put(R.id.tv_dialog_title, 3);
        VIEW_IDS.put(R.id.ed_new_title, 4);
        VIEW_IDS.put(R.id.bt_cancel, 5);
    }

}
