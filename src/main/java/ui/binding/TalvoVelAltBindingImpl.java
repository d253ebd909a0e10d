/*
 * Shows the replenishment amount from a TalvoVelVM's ui state in a single text view, and maps the
 * rest of the layout without binding it. setVm and state LiveData changes only set dirty bits and
 * request a rebind. executeBindings then re-reads the state, re-points the LiveData observer and
 * writes the amount text. setVariable accepts only id 13 and forwards it to setVm.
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
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import replenishment2.ReplenishmentSuccessUi;
import ru.solsatro.R;
import ru.solsatro.ui.features.successful_replenishment.TalvoVelVM;
import ru.solsatro.ui.features.successful_replenishment.mvi.TalvoVelState;

/**
 * Same bindings as TalvoVelBindingImpl, for a layout whose guideline is
 * guideline14. Slot numbers must match, because both pass views to TalvoVelBinding
 * in the same order.
 */
public final class TalvoVelAltBindingImpl extends TalvoVelBinding  {

    /**
     * Found by id: the list goes to slot 2, the guideline to 3, the three images to 4 to 6 and the
     * confirm button to 7. The message text in slot 1 is not listed here, since it is reached by
     * its binding tag, which the constructor clears.
     */
    public static final SparseIntArray viewIdMap;

    /**
     * Bit 0x1 means the state LiveData changed, 0x2 the vm and 0x4 a full rebind. -1 holds until
     * invalidateAll sets 4.
     */
    public long mDirtyFlags = -1L;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.rv_repl_progress, 2);
        viewIdMap.put(R.id.guideline14, 3);
        viewIdMap.put(R.id.im_prostor_logo, 4);
        viewIdMap.put(R.id.im_confirmed_done, 5);
        viewIdMap.put(R.id.im_city_logo, 6);
        viewIdMap.put(R.id.bt_confirm, 7);
    }


    public TalvoVelAltBindingImpl(DataBindingComponent viewDataBindingComponent, View component) {
        this(viewDataBindingComponent, component, ViewDataBinding.mapBindings(viewDataBindingComponent, component, 8, (ViewDataBinding.IncludedLayouts) null, viewIdMap));
    }

    private TalvoVelAltBindingImpl(DataBindingComponent viewDataBindingComponent, View root, Object[] so) {

        // Arguments follow the superclass order, so the button in slot 7 comes before the root in
        // slot 0.
        super(viewDataBindingComponent, root, (Button) so[7], (ConstraintLayout) so[0], (RecyclerView) so[2], (TextView) so[1]);
        Guideline guideline = (Guideline) so[3];
        ImageView cityLogo = (ImageView) so[6];
        ImageView confirmedDone = (ImageView) so[5];
        ImageView prostorLogo = (ImageView) so[4];

        this.rootLayout.setTag(null);
        this.messageText.setTag(null);
        
        root.setTag(R.id.dataBinding, this);
        
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs; bit 0x4 lies inside the 0x7 mask, so the next pass still
            // reads everything.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object var, int basefield) {
      boolean mdirty = false;
        // Only slot 0, the state LiveData, is registered; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                mdirty =  onChangeVmState((LiveData<TalvoVelState>) var, basefield);

            break;
        }
        return mdirty;
    }

    private boolean onChangeVmState(LiveData<TalvoVelState> VMState, int basefield) {
        // 0 means any property of the observed object changed
        if (basefield == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else {
        return false;
        }

    }

    @Override
    public final void setVm(TalvoVelVM Vm) {
        // The field is written before the bit is set, so the pass that requestRebind triggers
        // reads the new view model.
        this.vm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change during the pass sets fresh bits for
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String vmUiReplenishmentAmount = null;
        LiveData vmState = null;
        TalvoVelVM Vm = this.vm;
        TalvoVelState vmStateValue = null;
        ReplenishmentSuccessUi vmUi = null;

        // 0x7 covers all three bits, so any change re-reads the state. A null vm, state, value or
        // ui leaves the amount null, and the text is then set to null.
        if ((dirtyFlags & 0x7L) != 0) {

                if (Vm != null) {
                    vmState = Vm.getUiState();
                }
                // Re-points slot 0 each pass, so after setVm the observer follows the new view
                // model's LiveData.
                updateLiveDataRegistration(0, vmState);

                if (vmState != null) {
                    vmStateValue = (TalvoVelState) vmState.getValue();
                }

                if (vmStateValue != null) {
                    vmUi = vmStateValue.getUi();
                }

                if (vmUi != null) {
                    vmUiReplenishmentAmount = vmUi.replenishmentAmount;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.messageText, vmUiReplenishmentAmount);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 13 is the vm variable, the id that setVm notifies.
        if (variableId == 13) {
            // A variable of another type under id 13 fails at this cast with a ClassCastException.
            setVm((TalvoVelVM) variable);
            return true;
        }
        return false;
    }
}
