/*
 * Shows the replenishment amount from a TalvoVelVM's ui state in one text view, and maps the other
 * views of its layout without binding them. setVm and changes of the state LiveData set dirty bits
 * and request a rebind. executeBindings re-reads the chain from vm to ui, re-points the LiveData
 * observer and writes the amount. The slot numbers and constructor arguments match
 * TalvoVelAltBindingImpl, since both feed TalvoVelBinding; only the guideline id differs.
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

public final class TalvoVelBindingImpl extends TalvoVelBinding  {

    public static final SparseIntArray viewIdMap;

    /**
     * Bit 0x1 means the state LiveData changed, 0x2 the vm and 0x4 a full rebind. The -1 start is
     * replaced with 4 by the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;

    static {
        viewIdMap = new SparseIntArray();
        // Views looked up by id, slots 2 to 7; slot 1, the message text, is reached by its binding
        // tag, which the constructor then clears.
        viewIdMap.put(R.id.rv_repl_progress, 2);
        viewIdMap.put(R.id.guideline13, 3);
        viewIdMap.put(R.id.im_prostor_logo, 4);
        viewIdMap.put(R.id.im_confirmed_done, 5);
        viewIdMap.put(R.id.im_city_logo, 6);
        viewIdMap.put(R.id.bt_confirm, 7);
    }


    public TalvoVelBindingImpl(DataBindingComponent viewDataBindingComponent, View component) {
        this(viewDataBindingComponent, component, ViewDataBinding.mapBindings(viewDataBindingComponent, component, 8, (ViewDataBinding.IncludedLayouts) null, viewIdMap));
    }

    private TalvoVelBindingImpl(DataBindingComponent viewDataBindingComponent, View root, Object[] so) {

        // The order is button, root, list, text, as the superclass constructor expects, not slot
        // order.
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
            // Replaces the pending bits; bit 0x4 sits inside the 0x7 mask, so no state read is
            // skipped.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object var, int basefield) {
      boolean mdirty = false;
        // Slot 0 is the state LiveData registered in executeBindings; any other id returns false.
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
        // Assigned before the dirty bit, so the rebind sees the new view model.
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
            // Taking and clearing the flags under one lock keeps a change made mid-pass for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String vmUiReplenishmentAmount = null;
        LiveData vmState = null;
        TalvoVelVM Vm = this.vm;
        TalvoVelState vmStateValue = null;
        ReplenishmentSuccessUi vmUi = null;

        // 0x7 takes in the state, vm and full-rebind bits. For example, a new state value sets 0x1
        // and leads here; a null link anywhere in the chain leaves the amount null.
        if ((dirtyFlags & 0x7L) != 0) {

                if (Vm != null) {
                    vmState = Vm.getUiState();
                }
                // Moves the slot 0 observer to the current vm's LiveData each pass, so a replaced
                // view model stops driving this text.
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
            // Another type passed with id 13 fails at this cast with a ClassCastException.
            setVm((TalvoVelVM) variable);
            return true;
        }
        return false;
    }
}
