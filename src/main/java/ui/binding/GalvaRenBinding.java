/*
 * Shows or hides the add-card button and the empty-list text of the linked cards screen from the
 * view model's LiveData state. setVm, invalidateAll and a state change reported to onFieldChange
 * each set their own dirty bit and request a rebind. executeBindings then registers the LiveData
 * again as observed field 0, reads the current GalvaRenUI and applies both visibilities. Because
 * the registration is renewed on every pass, a new vm replaces the previously observed source.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ru.solsatro.R;
import ru.solsatro.ui.features.linked_cards.GalvaRenVM;
import ru.solsatro.ui.features.linked_cards.domain.GalvaRenUI;
import ru.solsatro.ui.features.linked_cards.mvi.GalvaRenState;

public final class GalvaRenBinding extends GalvaRenBindingBase {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 means the state LiveData changed, bit 2 a new vm and bit 4 invalidateAll; the -1 start
     * value is overwritten in the constructor.
     */
    public long dirtyFlags = -1L;

    static {
        // Slot 3 holds the cards RecyclerView, located by id because no binding expression refers
        // to it.
        sViewsWithIds.put(R.id.rv_linked_cards_list, 3);
    }

    public GalvaRenBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, sViewsWithIds));
    }

    private GalvaRenBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(
            component, view, 
            (FloatingActionButton) bindings[1],
            (RecyclerView) bindings[3],
            (TextView) bindings[2]
        );

        this.addCardButton.setTag(null);
        // The root container is only untagged here and is not kept as a field.
        ConstraintLayout viewContainer = (ConstraintLayout) bindings[0];
        viewContainer.setTag(null);
        this.emptyText.setTag(null);
        view.setTag(R.id.dataBinding, this);

        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long temp;

        synchronized (this) {
            temp = dirtyFlags;
            dirtyFlags = 0L;
        }

        GalvaRenVM vm = this.vm;
        int addCardVisibility = 0;
        int emptyTextVisible = 0;
        // Mask 7 covers all three dirty bits, so any one of them recomputes both visibilities.
        if ((temp & 7) != 0) {
            LiveData<GalvaRenState> liveState = null;
            if (vm != null) {
                liveState = vm.liveState;
            }

            // Hooks the LiveData to field 0 so that its changes arrive at onFieldChange; passing
            // null drops the old registration.
            updateLiveDataRegistration(0, liveState);
            GalvaRenState state = liveState != null ? liveState.getValue() : null;

            GalvaRenUI ui = null;
            if (state != null) {
                ui = state.getUi();
            }

            // A missing vm, state or ui leaves both values false, which hides both views.
            boolean isVisible = false;
            boolean isEmpty = false;
            if (ui != null) {
                isVisible = ui.isAddCardAvailable();
                isEmpty = ui.isListEmpty();
            }
        
            if ((temp & 7) != 0) {
                long visibleFlag = isVisible ? 16L : 8L;
                temp |= visibleFlag;
            }
            if ((temp & 7) != 0) {
                long emptyFlag = isEmpty ? 64L : 32L;
                temp |= emptyFlag;
            }

            // 0 and 8 are View.VISIBLE and View.GONE; for example, isAddCardAvailable true and
            // isListEmpty false give a visible button and a gone empty text.
            addCardVisibility = isVisible ? 0 : 8;
            emptyTextVisible = isEmpty ? 0 : 8;
        }

        if ((temp & 7) != 0) {
            this.addCardButton.setVisibility(addCardVisibility);
            this.emptyText.setVisibility(emptyTextVisible);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int field, Object observable, int flag) {
        // Only field 0, the state LiveData, is registered, and only flag 0 counts as a value
        // change; everything else is ignored.
        if (field != 0) {
            return false;
        }

        LiveData<GalvaRenState> liveState = (LiveData)observable;
        if (flag != 0) {
            return false;
        }

        // Sets bit 1 so that the next executeBindings reads the new state; returning true lets the
        // base class schedule that rebind.
        synchronized(this) {
            long flags = dirtyFlags;
            long stateFlag = 0x1;
            flags = flags | stateFlag;
            dirtyFlags = flags;
        }

        return true;
    }

    @Override
    public final void setVm(GalvaRenVM vm) {
        this.vm = vm;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(13);
        this.requestRebind();
    }
}
