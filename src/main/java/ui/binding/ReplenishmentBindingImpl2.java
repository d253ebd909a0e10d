/*
 * Shows the replenishment state's description in the notification view and observes the view
 * model's state LiveData, so the text follows each new state. setViewModel, a LiveData change and
 * invalidateAll each set a dirty bit and ask for a rebind. executeBindings then moves the observer
 * to the current view model's state and copies getDescription into the view. The other mapped
 * views are only found and are not given values.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ru.solsatro.R;
import ru.solsatro.ui.features.replenishment.ReplenishmentVM;
import ru.solsatro.ui.features.replenishment.mvi.ReplenishmentState;

public final class ReplenishmentBindingImpl2 extends ReplenishmentBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 means the state changed, bit 2 means the view model was replaced, and bit 4 means a
     * full invalidate.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.rv_repl_progress, 2);
        sViewsWithIds.put(R.id.iv_prostor_logo, 3);
        sViewsWithIds.put(R.id.iv_card, 4);
        sViewsWithIds.put(R.id.tv_notification, 5);
        sViewsWithIds.put(R.id.iv_nfc_logo, 6);
        sViewsWithIds.put(R.id.tv_city_name, 7);
    }

    public ReplenishmentBindingImpl2(DataBindingComponent dataBindingComponent, View view) {
        // 8 slots: the root at 0 and notificationView at 1 are found through layout tags, and
        // slots 2 to 7 through sViewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, null, sViewsWithIds));
    }

    private ReplenishmentBindingImpl2(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The RecyclerView passed to the base comes from slot 2, which is found by
        // R.id.rv_repl_progress.
        super(dataBindingComponent, view, (ConstraintLayout) objArr[0], (RecyclerView) objArr[2], (TextView) objArr[1]);
        // Views of the layout that have no field in this binding
        ImageView ivCard = (ImageView) objArr[4];
        ImageView ivNfcLogo = (ImageView) objArr[6];
        ImageView ivLogo = (ImageView) objArr[3];
        TextView tvCityName = (TextView) objArr[7];
        TextView tvNotification = (TextView) objArr[5];
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        this.notificationView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone passes every j & 7 test, so the first pass binds the text.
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
        ReplenishmentVM replenishmentVM = this.mViewModel;
        if ((j & 7) != 0) {
            LiveData<ReplenishmentState> liveData = replenishmentVM != null ? replenishmentVM.getState() : null;
            // Moves the observer to the current view model's state; a null view model removes it,
            // and the text is then set to null.
            updateLiveDataRegistration(0, liveData);
            ReplenishmentState replenishmentState = liveData != null ? liveData.getValue() : null;
            str = replenishmentState != null ? replenishmentState.getDescription() : null;
        } else {
            str = null;
        }
        if ((j & 7) != 0) {
            // TextViewBindingAdapter.setText returns early when the new text equals the current
            // text, so a repeated description leaves the view untouched.
            TextViewBindingAdapter.setText(this.notificationView, str);
        }
    }

    @Override
    public final void setViewModel(ReplenishmentVM replenishmentVM) {
        this.mViewModel = replenishmentVM;
        synchronized (this) {
            // Bit 2 makes the next pass move the observer to the new view model's state.
            this.mDirtyFlags |= 2;
        }
        // Tells property listeners about the change before the rebind runs.
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids in this build: every variable is set through its own setter.
        return false;
    }
}
