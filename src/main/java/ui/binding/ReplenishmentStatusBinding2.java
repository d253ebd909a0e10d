/*
 * Writes the replenishment state's description into a notification text view and keeps it in step
 * with the view model's state LiveData. Three sources mark work: setViewModel (bit 0x2), a change
 * of that LiveData (0x1) and invalidateAll (0x4). On any of them, executeBindings reads the state,
 * registers it as observer slot 0 and sets the text from the current value. The views are laid out
 * by the same id map as the notification layout it extends.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import ru.solsatro.R;

final public class ReplenishmentStatusBinding2 extends ReplenishmentBinding {

    public static final SparseIntArray viewIdMap;
    static {
        // These six views fill slots 2 to 7 of the 8-slot array; only the RecyclerView in slot 2
        // goes to the superclass.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.rv_repl_progress, 2);
        viewIdMap.put(R.id.iv_prostor_logo, 3);
        viewIdMap.put(R.id.iv_card, 4);
        viewIdMap.put(R.id.tv_notification, 5);
        viewIdMap.put(R.id.iv_nfc_logo, 6);
        viewIdMap.put(R.id.tv_city_name, 7);
    }

    /**
     * Starts at -1 so every change reads as pending until the constructor's invalidateAll sets it
     * to 0x4.
     */
    public long dirtyFlags = -1;

    public ReplenishmentStatusBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }

    private ReplenishmentStatusBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (androidx.recyclerview.widget.RecyclerView) bindings[2], (android.widget.TextView) bindings[1]);
        this.rootLayout.setTag(null);
        this.notificationView.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so it can be looked up from
        // the root.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x4, which is enough to refresh the text and
                // re-register the observer.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(ru.solsatro.ui.features.replenishment.ReplenishmentVM ViewModel) {
        // Setting a new view model marks 0x2, so the next pass reads the new model's state and
        // observes it instead.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the state LiveData, is handled; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((androidx.lifecycle.LiveData<ru.solsatro.ui.features.replenishment.mvi.ReplenishmentState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelState(androidx.lifecycle.LiveData<ru.solsatro.ui.features.replenishment.mvi.ReplenishmentState> ViewModelState, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and reports a change.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so updates during the pass are not lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ru.solsatro.ui.features.replenishment.ReplenishmentVM viewModel = mViewModel;
        java.lang.String viewModelStateDescription = null;
        androidx.lifecycle.LiveData<ru.solsatro.ui.features.replenishment.mvi.ReplenishmentState> viewModelState = null;
        ru.solsatro.ui.features.replenishment.mvi.ReplenishmentState viewModelStateValue = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.getState();
                }
                // Points observer slot 0 at the current state, or at null when there is no view
                // model.
                updateLiveDataRegistration(0, viewModelState);

                if (viewModelState != null) {
                    // read viewModel.state.getValue()
                    viewModelStateValue = viewModelState.getValue();
                }

                // A null model, state or value leaves the description null, and notificationView
                // gets null text.
                if (viewModelStateValue != null) {
                    // read viewModel.state.getValue().getDescription()
                    viewModelStateDescription = viewModelStateValue.getDescription();
                }
        }

        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.notificationView, viewModelStateDescription);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.state
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids in this build: every variable is set through its own setter.
        return false;
    }
}
