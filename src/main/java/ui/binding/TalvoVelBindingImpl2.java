/*
 * Shows a replenishment amount from a TalvoVelVM by observing its UI-state LiveData and copying
 * state.ui.replenishmentAmount into messageText. The bits are 0x1 LiveData emitted, 0x2 vm
 * replaced and 0x4 full invalidate. Any of them makes executeBindings re-read the whole chain and
 * re-register the observer. The logos, progress list and confirm button are only located, never
 * bound.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import replenishment2.ReplenishmentSuccessUi;
import ru.solsatro.R;
import ru.solsatro.ui.features.successful_replenishment.TalvoVelVM;
import ru.solsatro.ui.features.successful_replenishment.mvi.TalvoVelState;

public final class TalvoVelBindingImpl2 extends
        TalvoVelBinding{

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Views with ids but no expressions are found through this map. Slots 2 and 7 (the
        // progress list and confirm button) are passed to the base, while the three images at 3 to
        // 6 and the guideline are not.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline15, 3);
        sViewsWithIds.put(R.id.im_prostor_logo, 4);
        sViewsWithIds.put(R.id.im_confirmed_done, 5);
        sViewsWithIds.put(R.id.rv_repl_progress, 2);
        sViewsWithIds.put(R.id.im_city_logo, 6);
        sViewsWithIds.put(R.id.bt_confirm, 7);
    }
    public long dirtyFlags = -1L;
    public TalvoVelBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0, messageText at 1 (found by its layout tag) and the id-mapped
        // views at 2 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private TalvoVelBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the base constructor: confirm button 7, root 0, progress list
        // 2, message text 1.
        super(bindingComponent, root
                , (Button) bindings[7]
                , (ConstraintLayout) bindings[0]
                , (RecyclerView) bindings[2]
                , (TextView) bindings[1]
        );
        this.rootLayout.setTag(null);
        this.messageText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs; 0x4 is inside mask 0x7, so the next pass rebinds the text
            // and the observer.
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
            return false;
        }
    }

    @Override
    public final void setVm(@Nullable TalvoVelVM Vm) {
        this.vm = Vm;
        synchronized(this) {
            // Bit 0x2 makes the next pass fetch getUiState() from the new view model and move the
            // observer onto it.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the id used in updateLiveDataRegistration(0, …) in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUiState((LiveData<TalvoVelState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUiState(LiveData<TalvoVelState> ViewModelUiState, int fieldId) {
        switch (fieldId) {
            // A LiveData emission arrives as field id 0 and sets bit 0x1.
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so changes made during the pass schedule
        // another one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelUiStateGetValueUiReplenishmentAmount = null;
        ReplenishmentSuccessUi viewModelUiStateGetValueUi = null;
        LiveData<TalvoVelState> viewModelUiState = null;
        TalvoVelState viewModelUiStateGetValue = null;
        TalvoVelVM viewModel = this.vm;

        // Mask 0x7 includes all three bits, so any change re-reads the chain from the view model
        // down.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.state
                    viewModelUiState = viewModel.getUiState();
                }
            // Passing null drops the earlier observer, for example when the view model has been
            // set to null.
            updateLiveDataRegistration(0, viewModelUiState);


            if (viewModelUiState != null) {
                // read viewModel.state.getValue()
                viewModelUiStateGetValue = viewModelUiState.getValue();
            }

            if (viewModelUiStateGetValue != null) {
                // read viewModel.state.getValue().getUi()
                viewModelUiStateGetValueUi = viewModelUiStateGetValue.getUi();
            }

            // If the view model, the LiveData, its value or the UI part is null, the amount stays
            // null and the text is cleared.
            if (viewModelUiStateGetValueUi != null) {
                // read viewModel.state.getValue().getUi().replenishmentAmount
                viewModelUiStateGetValueUiReplenishmentAmount = viewModelUiStateGetValueUi.replenishmentAmount;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.messageText, viewModelUiStateGetValueUiReplenishmentAmount);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 13 is the vm variable, the id that setVm notifies.
        if (variableId == 13) {
            setVm((TalvoVelVM) variable);
            return true;
        }
        return false;
    }
}
