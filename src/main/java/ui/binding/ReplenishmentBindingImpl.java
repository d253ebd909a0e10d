/*
 * Keeps the notification text view in step with the description in the view model's state
 * LiveData. setViewModel sets bit 0x2, a LiveData change reported through onFieldChange sets bit
 * 0x1, and invalidateAll sets 0x4. Each leads to executeBindings, which fetches the state
 * LiveData, registers it in observer slot 0 and writes the current value's description to the text
 * view.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ru.solsatro.R;
import ru.solsatro.ui.features.replenishment.ReplenishmentVM;
import ru.solsatro.ui.features.replenishment.mvi.ReplenishmentState;

public final class ReplenishmentBindingImpl extends ReplenishmentBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids map to indices 2 to 7; index 1, notificationView, is not listed, so it is located by
        // its binding tag, and 8 slots are passed to mapBindings.
        sViewsWithIds.put(R.id.rv_repl_progress, 2);
        sViewsWithIds.put(R.id.iv_prostor_logo, 3);
        sViewsWithIds.put(R.id.iv_card, 4);
        sViewsWithIds.put(R.id.tv_notification, 5);
        sViewsWithIds.put(R.id.iv_nfc_logo, 6);
        sViewsWithIds.put(R.id.tv_city_name, 7);
    }

    public ReplenishmentBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ReplenishmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[1]
            );
        // views without a field in the base binding
        ImageView ivCard = (ImageView) bindings[4];
        ImageView ivNfcLogo = (ImageView) bindings[6];
        ImageView ivProstorLogo = (ImageView) bindings[3];
        TextView tvCityName = (TextView) bindings[7];
        TextView tvNotification = (TextView) bindings[5];
        // Clears the tags that mapBindings used to locate these views.
        this.rootLayout.setTag(null);
        this.notificationView.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReplenishmentVM viewModel = mViewModel;
        String viewModelStateGetValueGetDescription = null;
        ReplenishmentState viewModelStateGetValue = null;
        LiveData<ReplenishmentState> viewModelState = null;

        // 0x7 covers all three bits, so a new view model, a state change or a full invalidation
        // each recompute the text.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read mViewModel.state
                    viewModelState = viewModel.getState();
                }
                // Called even when the LiveData is null, so replacing or clearing the view model
                // drops the observer on the previous LiveData in slot 0.
                updateLiveDataRegistration(0, viewModelState);

                if (viewModelState != null) {
                    // read mViewModel.state.getValue()
                    viewModelStateGetValue = viewModelState.getValue();
                }

                // A null anywhere along view model, LiveData and value leaves the description
                // null, which blanks the notification text.
                if (viewModelStateGetValue != null) {
                    // read mViewModel.state.getValue().getDescription()
                    viewModelStateGetValueGetDescription = viewModelStateGetValue.getDescription();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.notificationView, viewModelStateGetValueGetDescription);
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
            // Replaces pending bits with 0x4 alone; 0x4 lies inside the 0x7 mask, so the next pass
            // redoes everything.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Slot 0, the state LiveData, is the only observed slot; changes reported for any other
        // slot are ignored.
        if (localFieldId != 0) {
            return false;
        }
        LiveData data = (LiveData) object;
        // A LiveData change arrives with fieldId 0; only then is bit 0x1 set and true returned,
        // which makes the binding schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setViewModel(ReplenishmentVM viewModel) {
        // The view model is stored before its bit is set, so the pass requested below reads the
        // new one.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    // dirty flag: 0x1L mViewModel.state, 0x2L mViewModel, 0x4L initial binding
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids in this build: every variable is set through its own setter.
        return false;
    }
}
