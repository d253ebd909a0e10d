/*
 * Binds a screen of three buttons and two text lines to a GalvaRenEditVM. executeBindings reads
 * the linked card from the view model's state LiveData and formats its serial number and title
 * into string resources. Three ClickListener objects route taps through onClick to the view
 * model's block, edit and delete handlers. setVm and the LiveData callback set bits in dirtyFlags
 * under the lock and request a rebind, and executeBindings clears those bits and applies only what
 * they select.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickListener;
import ru.solsatro.R;
import ru.solsatro.data.remote.entities.linked_cards.GalvaRenResponse;
import ru.solsatro.ui.features.rentevia.GalvaRenEditVM;
import ru.solsatro.ui.features.rentevia.mvi.GalvaRenEditState;

public final class GalvaRenEditBinding2 extends GalvaRenEditBinding implements ClickListener.ClickCallback {
    // bit 1: state LiveData changed, bit 2: view model set, bit 4: first binding pass
    public long dirtyFlags;

    public final ClickListener onDeleteClickListener;
    public final ClickListener onBlockClickListener;
    public final ClickListener onRenameClickListener;

    public GalvaRenEditBinding2(DataBindingComponent component, View root) {
        // Six slots: the root at 0, the two text views at 1 and 2, and the buttons at 3 to 5.
        // There are no includes and no id-mapped views.
        this(component, root, mapBindings(component, root, 6, null, null));
    }

    // the layout's views are mapped once and handed on to the base binding
    private GalvaRenEditBinding2(DataBindingComponent component, View root, Object[] views) {
        super(
                component,
                root,
                (Button) views[5],
                (Button) views[4],
                (Button) views[3],
                (ConstraintLayout) views[0],
                (TextView) views[1],
                (TextView) views[2]
        );
        // invalidateAll at the end of the constructor replaces this -1 with bit 4.
        this.dirtyFlags = -1L;
        this.deleteButton.setTag(null);
        this.renameButton.setTag(null);
        this.blockButton.setTag(null);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);

        root.setTag(R.id.dataBinding, this);

        // Source ids used by onClick: 1 is block, 2 is edit and 3 is delete.
        this.onDeleteClickListener = new ClickListener(this, 3);
        this.onBlockClickListener = new ClickListener(this, 1);
        this.onRenameClickListener = new ClickListener(this, 2);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        GalvaRenEditVM vm = this.viewModel;

        String subtitleText = null;
        String titleText = null;

        // Mask 7 covers a state change (1), a new view model (2) and the first pass (4), so any of
        // them reformats both texts.
        if ((dirty & 7L) != 0) {
            LiveData<GalvaRenEditState> stateLiveData = vm != null ? vm.state : null;
            // Slot 0 follows the current view model's LiveData, so replacing the view model moves
            // the observation to the new one.
            updateLiveDataRegistration(0, stateLiveData);

            GalvaRenEditState state = stateLiveData != null ? stateLiveData.getValue() : null;
            GalvaRenResponse linkedCard = state != null ? state.getLinkedCardResponse() : null;

            String sn = null;
            String title = null;

            if (linkedCard != null) {
                sn = linkedCard.getSn();
                title = linkedCard.getTitle();
            }

            // With no card, sn and title stay null but are still passed as format arguments, so
            // both strings are built even before any state arrives.
            subtitleText = this.subtitleText.getResources().getString(R.string.rentevia_card_number, sn);
            titleText = this.titleText.getResources().getString(R.string.rentevia_title, title);
        }

        // Click listeners are attached once, on the first pass, and they read the view model only
        // when tapped.
        if ((dirty & 4L) != 0) {
            this.deleteButton.setOnClickListener(this.onDeleteClickListener);
            this.renameButton.setOnClickListener(this.onRenameClickListener);
            this.blockButton.setOnClickListener(this.onBlockClickListener);
        }

        if ((dirty & 7L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleText);
            TextViewBindingAdapter.setText(this.subtitleText, subtitleText);
        }
    }

    @Override
    public final void onClick(int sourceId) {
        // If the view model is null at tap time, the tap does nothing.
        switch (sourceId) {
            case 1:
                GalvaRenEditVM vm = this.viewModel;
                if (vm != null) vm.onBlockTap();
                break;
            case 2:
                GalvaRenEditVM vm2 = this.viewModel;
                if (vm2 != null) vm2.onEditTap();
                break;
            case 3:
                GalvaRenEditVM vm3 = this.viewModel;
                if (vm3 != null) vm3.onDeleteTap();
                break;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with the first-pass bit, which alone still passes the 7
            // mask.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the state LiveData, is observed. Field id 0 sets bit 1 and reports a
        // change.
        if (localFieldId != 0) return false;

        LiveData<GalvaRenEditState> stateLiveData = (LiveData<GalvaRenEditState>) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setVm(GalvaRenEditVM vm) {
        // The field is set first, then bit 2, so the requested pass sees the new view model; 13 is
        // the property id reported for it.
        this.viewModel = vm;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }
}
