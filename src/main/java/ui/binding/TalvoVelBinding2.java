/*
 * Shows the replenishment amount from a TalvoVelVM. executeBindings follows the view model's
 * UI-state LiveData to ReplenishmentSuccessUi and writes replenishmentAmount into the message
 * text. setVm, setVariable and the LiveData callback only set dirty bits and request a rebind. The
 * button, list, guideline and images are mapped but receive no bound values.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import replenishment2.ReplenishmentSuccessUi;
import ru.solsatro.R;
import ru.solsatro.ui.features.successful_replenishment.TalvoVelVM;
import ru.solsatro.ui.features.successful_replenishment.mvi.TalvoVelState;

public final class TalvoVelBinding2 extends TalvoVelBinding {
    // bit 1: state LiveData changed, bit 2: view model set, bit 4: first binding pass
    public long dirtyFlags;

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These are the id-mapped views and their slots in the 8-slot array; slot 0 is the root
        // and slot 1 is the tagged message text.
        sViewsWithIds.put(R.id.rv_repl_progress, 2);
        sViewsWithIds.put(R.id.guideline13, 3);
        sViewsWithIds.put(R.id.im_prostor_logo, 4);
        sViewsWithIds.put(R.id.im_confirmed_done, 5);
        sViewsWithIds.put(R.id.im_city_logo, 6);
        sViewsWithIds.put(R.id.bt_confirm, 7);
    }

    public TalvoVelBinding2(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 8, null, sViewsWithIds));
    }

    // the layout's views are mapped once and handed on to the base binding
    private TalvoVelBinding2(DataBindingComponent component, View root, Object[] views) {
        super(component, root,
                (Button) views[7],

                (ConstraintLayout) views[0],

                (RecyclerView) views[2],

                (TextView) views[1]
        );
        Guideline guideline = (Guideline) views[3];
        ImageView cityLogo = (ImageView) views[6];
        ImageView confirmedDone = (ImageView) views[5];
        ImageView appLogo = (ImageView) views[4];
        this.dirtyFlags = -1L;

        // Only the root and the message text carry binding tags, so only those two tags are
        // cleared.
        this.rootLayout.setTag(null);

        this.messageText.setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TalvoVelVM vm = this.vm;

        String replAmount = null;

        // Mask 7 covers a state change (1), a new view model (2) and the first pass (4).
        if ((dirty & 7L) != 0) {

            LiveData<TalvoVelState> stateLiveData = (vm != null)
                    ? vm.getUiState() : null;
            // Observer slot 0 follows the current view model's LiveData, and onFieldChange
            // receives its changes as local field 0.
            updateLiveDataRegistration(0, stateLiveData);

            TalvoVelState state = (stateLiveData != null) ? stateLiveData.getValue() : null;
            ReplenishmentSuccessUi ui = (state != null)
                    ? state.getUi() : null;

            // Without a UI value, replAmount stays null and the text is cleared.
            if (ui != null)
                replAmount = ui.replenishmentAmount;

        }

        if ((dirty & 7L) != 0) {
            TextViewBindingAdapter.setText(this.messageText, replAmount);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) return true;
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with bit 4, which alone passes the 7 mask.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        LiveData<TalvoVelState> stateLiveData = (LiveData<TalvoVelState>) object;
        // Field id 0 sets bit 1, so the next pass rereads the amount.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setVm(TalvoVelVM vm) {
        this.vm = vm;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 13 is the vm variable, the id that setVm notifies.
        if (variableId == 13) {
            // A value that is not a TalvoVelVM throws ClassCastException here.
            setVm((TalvoVelVM) variable);
            return true;
        }
        // Any other variable id is not handled and is refused.
        return false;
    }
}
