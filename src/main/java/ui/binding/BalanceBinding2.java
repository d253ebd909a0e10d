/*
 * Binds a balance screen layout to a BalanceVM and routes the screen's chip and button events back
 * to it. The constructor collects the views, creates numbered chip and button listeners, and marks
 * a full invalidation so the first rebind runs. setVm, a change of vm.state, and invalidateAll
 * each set a bit in dirtyFlags and request a rebind. executeBindings then takes and clears those
 * bits, reads the current BalanceState ui, and pushes texts, visibilities and clickability onto
 * the views. Until a vm is set, every bound text is null and every ui flag reads as false.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import balance.BalanceState;
import callback.CheckedChangeListener;
import callback.ClickListener;
import ui.input.BalanceUi;
import ru.solsatro.R;
import ru.solsatro.ui.features.balance.BalanceVM;

final public class BalanceBinding2 extends BalanceBinding implements CheckedChangeListener.CheckedCallback, ClickListener.ClickCallback {

    /**
     * Maps view ids to slots in the array that mapBindings fills; these four views go to slots 18
     * to 21 of its 22 slots, after the views in slots 0 to 17.
     */
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.card_back, 18);
        viewIdMap.put(R.id.tv_your_card, 19);
        viewIdMap.put(R.id.tv_card_category_title, 20);
        viewIdMap.put(R.id.guideline9, 21);
    }
    /**
     * Each listener is built with a number that comes back as sourceId in onClick or
     * onCheckedChange: 6 and 7 for the buttons, 1 to 5 for the chips. A listener's number and its
     * switch case must match.
     */
    public final ClickListener clickListener7;
    public final ClickListener clickListener6;
    public final CheckedChangeListener checkedListener1;
    public final CheckedChangeListener checkedListener2;
    public final CheckedChangeListener checkedListener3;
    public final CheckedChangeListener checkedListener4;
    public final CheckedChangeListener checkedListener5;

    /**
     * Pending-change bits: 0x1 for the state LiveData, 0x2 for the vm variable and 0x4 for a full
     * invalidation. The field starts at -1, so every bit reads as pending until the constructor's
     * invalidateAll narrows it to 0x4. Each read and write in this class holds the lock on this.
     */
    public long dirtyFlags = -1;

    public BalanceBinding2(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for 22 slots: the views found by tag plus the four ids in viewIdMap. It
        // then hands the array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, viewIdMap));
    }

    private BalanceBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to its view type, in the order the superclass constructor takes them;
        // three of those arguments are passed as null.
        super(bindingComponent, root
                , (android.widget.Button) bindings[17], (android.widget.Button) bindings[14], (com.google.android.material.chip.Chip) bindings[2], (com.google.android.material.chip.Chip) bindings[3], (com.google.android.material.chip.Chip) bindings[4], (com.google.android.material.chip.Chip) bindings[5], (com.google.android.material.chip.Chip) bindings[6], (com.google.android.material.chip.Chip) bindings[7], (com.google.android.material.chip.ChipGroup) bindings[1], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[16], (android.widget.TextView) bindings[15], (android.widget.TextView) bindings[13], null, null, (android.widget.TextView) bindings[10], null);
        // Clears the view tags that mapBindings used to find these views.
        this.btnConfirmSum.setTag(null);
        this.btnCancelEnterSum.setTag(null);
        this.chip1.setTag(null);
        this.chip2.setTag(null);
        this.chip3.setTag(null);
        this.chip4.setTag(null);
        this.chip5.setTag(null);
        this.chip6.setTag(null);
        this.chipgroupSums.setTag(null);
        this.clSheetFillBalance.setTag(null);
        this.tvAvailableSum.setTag(null);
        this.tvCashbackTitle.setTag(null);
        this.tvDescription.setTag(null);
        this.tvEnterAmountTxt1.setTag(null);
        this.tvLimit.setTag(null);
        this.tvPayCommission.setTag(null);
        this.tvPayCommissionText.setTag(null);
        this.tvUserCardUuid.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so it can be looked up from
        // the root.
        root.setTag(R.id.dataBinding, this);
        // The listeners are created once, here, with this binding as their callback;
        // executeBindings only attaches them to the views.
        this.checkedListener4 = new CheckedChangeListener(this, 4);
        this.checkedListener3 = new CheckedChangeListener(this, 3);
        this.checkedListener5 = new CheckedChangeListener(this, 5);
        this.clickListener6 = new ClickListener(this, 6);
        this.clickListener7 = new ClickListener(this, 7);
        this.checkedListener2 = new CheckedChangeListener(this, 2);
        this.checkedListener1 = new CheckedChangeListener(this, 1);
        // Sets the full-invalidation bit and requests the first pass, which both attaches the
        // listeners and pulls in the initial state.
        invalidateAll();
    }

    /**
     * Replaces the pending bits with 0x4 rather than adding to them. Every write block in
     * executeBindings tests the 0x7 mask, so this one bit refreshes all values. It is also the
     * only bit that attaches the listeners.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, for example after setVm and before the next executeBindings has
     * cleared the flags.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the vm and marks bit 0x2, so the next pass reads the new vm's state and registers the
     * observer on it. It notifies property listeners with id 13 before requesting the rebind.
     */
    @Override
    public final void setVm(BalanceVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * Slot 0 is the state LiveData registered in executeBindings; for any other slot the method
     * returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmState((LiveData<BalanceState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmState(LiveData<BalanceState> VmState, int fieldId) {
        // Only fieldId 0 sets bit 0x1; returning true reports that the binding has a change to
        // rebind.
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
        // Copies and clears the flags under the lock before reading anything, so a change that
        // arrives mid-pass sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int vmStateUiShowCommissionViewVISIBLEViewGONE = 0;
        BalanceVM vm = mVm;
        java.lang.String vmStateUiBtnFillText = null;
        boolean vmStateUiIsReplenishable = false;
        java.lang.Boolean vmStateUiIsEmailConfirmed = null;
        boolean vmStateUiIsEmailConfirmedNot = false;
        int vmStateUiIsReplenishableViewVISIBLEViewGONE = 0;
        int vmStateUiIsEmailConfirmedViewVISIBLEViewGONE1 = 0;
        int vmStateUiIsEmailConfirmedViewVISIBLEViewGONE = 0;
        java.lang.String vmStateUiGalvaRenTitle = null;
        java.lang.String vmStateUiCurrentBalanceValue = null;
        LiveData<BalanceState> vmState = null;
        BalanceState vmStateValue = null;
        boolean vmStateUiIsButtonClickable = false;
        java.lang.String vmStateUiCardBalanceTitle = null;
        BalanceUi vmStateUi = null;
        java.lang.String vmStateUiCardCategory = null;
        boolean vmStateUiShowCommission = false;
        java.lang.String vmStateUiCardUid = null;
        boolean vmStateUiIsEmailConfirmed2 = false;
        java.lang.String vmStateUiCardUidUpper = null;

        // Any of the three bits recomputes everything. For example, setVm alone (0x2) still
        // re-reads every ui field.
        if ((dirtyFlags & 0x7L) != 0) {

                if (vm != null) {
                    // read vm.state
                    vmState = vm.state;
                }
                // Points observer slot 0 at the current state LiveData, which is null when vm is
                // null. Later changes of that LiveData reach onFieldChange with localFieldId 0.
                updateLiveDataRegistration(0, vmState);

                // Each read is guarded, so a null vm, state, value or ui stops the chain and the
                // remaining locals keep their null or false defaults.
                if (vmState != null) {
                    // read vm.state.getValue()
                    vmStateValue = vmState.getValue();
                }

                if (vmStateValue != null) {
                    // read vm.state.ui
                    vmStateUi = vmStateValue.ui;
                }

                if (vmStateUi != null) {
                    // read vm.state.ui.showCommission
                    vmStateUiShowCommission = vmStateUi.commissionVisible;
                    // read vm.state.ui.btnFillText
                    vmStateUiBtnFillText = vmStateUi.btnFillText;
                    // read vm.state.ui.isReplenishable
                    vmStateUiIsReplenishable = vmStateUi.isReplenishable;
                    // read vm.state.ui.isEmailConfirmed
                    vmStateUiIsEmailConfirmed = vmStateUi.isEmailConfirmed;
                    // read vm.state.ui.isButtonClickable
                    vmStateUiIsButtonClickable = vmStateUi.isButtonClickable;
                    // read vm.state.ui.cardBalanceTitle
                    vmStateUiCardBalanceTitle = vmStateUi.cardBalanceTitle;
                    // read vm.state.ui.galvaRenTitle
                    vmStateUiGalvaRenTitle = vmStateUi.galvaRenTitle;
                    // read vm.state.ui.cardUid
                    vmStateUiCardUid = vmStateUi.cardUid;
                    // read vm.state.ui.currentBalanceValue
                    vmStateUiCurrentBalanceValue = vmStateUi.currentBalanceValue;
                    // read vm.state.ui.cardCategory
                    vmStateUiCardCategory = vmStateUi.cardCategory;
                }
            if ((dirtyFlags & 0x7L) != 0) {
                if(vmStateUiShowCommission) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if(vmStateUiIsReplenishable) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        // read vm.state.ui.showCommission ? View.VISIBLE : View.GONE
        vmStateUiShowCommissionViewVISIBLEViewGONE = ((vmStateUiShowCommission) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

        // read vm.state.ui.isReplenishable ? View.VISIBLE : View.GONE
        vmStateUiIsReplenishableViewVISIBLEViewGONE = ((vmStateUiIsReplenishable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            // read ViewDataBinding.safeUnbox(vm.state.ui.isEmailConfirmed)
            vmStateUiIsEmailConfirmed2 = ViewDataBinding.safeUnbox(vmStateUiIsEmailConfirmed);
        // The card uid is shown uppercased, so "ab12cd" becomes "AB12CD"; a null uid stays null
        // and the view gets null text.
        if (vmStateUiCardUid != null) {
            // read vm.state.ui.cardUid.toUpperCase()
            vmStateUiCardUidUpper = vmStateUiCardUid.toUpperCase();
        }

        // read !ViewDataBinding.safeUnbox(vm.state.ui.isEmailConfirmed)
        vmStateUiIsEmailConfirmedNot = !vmStateUiIsEmailConfirmed2;
            // safeUnbox turns a null isEmailConfirmed into false, so an unknown email state counts
            // as unconfirmed. In that case btnConfirmSum and tvLimit get VISIBLE and
            // btnCancelEnterSum gets GONE; a confirmed email gives the opposite.
            if ((dirtyFlags & 0x7L) != 0) {
                if(vmStateUiIsEmailConfirmedNot) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }
        // read !ViewDataBinding.safeUnbox(vm.state.ui.isEmailConfirmed) ? View.VISIBLE : View.GONE
        vmStateUiIsEmailConfirmedViewVISIBLEViewGONE1 = ((vmStateUiIsEmailConfirmedNot) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // read !ViewDataBinding.safeUnbox(vm.state.ui.isEmailConfirmed) ? View.GONE : View.VISIBLE
        vmStateUiIsEmailConfirmedViewVISIBLEViewGONE = ((vmStateUiIsEmailConfirmedNot) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Listeners are attached only on a full invalidation. They read mVm when an event fires,
        // so setVm does not need to reattach them.
        if ((dirtyFlags & 0x4L) != 0) {
                this.btnConfirmSum.setOnClickListener(this.clickListener7);
                this.btnCancelEnterSum.setOnClickListener(this.clickListener6);
                this.chip1.setOnCheckedChangeListener(this.checkedListener1);
                this.chip2.setOnCheckedChangeListener(this.checkedListener2);
                this.chip3.setOnCheckedChangeListener(this.checkedListener3);
                this.chip4.setOnCheckedChangeListener(this.checkedListener4);
                this.chip5.setOnCheckedChangeListener(this.checkedListener5);
        }
        // Writes every bound view whenever any of the three bits is pending.
        if ((dirtyFlags & 0x7L) != 0) {
            // The confirm button and tvLimit share the unconfirmed visibility and
            // btnCancelEnterSum takes the inverse, so exactly one of the two buttons is shown.
            this.btnConfirmSum.setVisibility(vmStateUiIsEmailConfirmedViewVISIBLEViewGONE1);
            TextViewBindingAdapter.setText(this.btnCancelEnterSum, vmStateUiBtnFillText);
            this.btnCancelEnterSum.setVisibility(vmStateUiIsEmailConfirmedViewVISIBLEViewGONE);
            // chip6 is clickable only when isButtonClickable is true, and it is not clickable when
            // ui is null.
            this.chip6.setClickable(vmStateUiIsButtonClickable);
            // The chip group and tvPayCommissionText follow isReplenishable, while tvPayCommission
            // follows commissionVisible. For example, replenishable with no commission shows the
            // chips and the caption but hides tvPayCommission.
            this.chipgroupSums.setVisibility(vmStateUiIsReplenishableViewVISIBLEViewGONE);
            this.tvAvailableSum.setText(vmStateUiCurrentBalanceValue);
            TextViewBindingAdapter.setText(this.tvCashbackTitle, vmStateUiGalvaRenTitle);
            TextViewBindingAdapter.setText(this.tvDescription, vmStateUiCardBalanceTitle);
            TextViewBindingAdapter.setText(this.tvEnterAmountTxt1, vmStateUiCardCategory);
            this.tvLimit.setVisibility(vmStateUiIsEmailConfirmedViewVISIBLEViewGONE1);
            this.tvPayCommission.setVisibility(vmStateUiShowCommissionViewVISIBLEViewGONE);
            this.tvPayCommissionText.setVisibility(vmStateUiIsReplenishableViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.tvUserCardUuid, vmStateUiCardUidUpper);
        }
    }

    /**
     * Receives the number of the chip listener that fired and passes the checked state to
     * vm.setChip with an amount. Chips 1 to 5 map to 100, 250, 500, 1000 and 1500, so checking
     * chip 3 calls setChip(true, 500). With no vm, or for any other number, nothing happens.
     */
    @Override
    public final void onCheckedChange(int sourceId, boolean checked) {
        // vm
        BalanceVM vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = (vm) != (null);

        if(vmJavaLangObjectNull) {
            switch(sourceId) {
                case 1: {
                    // vm.setChip(checked, 100)
                    vm.setChip(checked, 100);
                    break;
                }
                case 2: {
                    // vm.setChip(checked, 250)
                    vm.setChip(checked, 250);
                    break;
                }
                case 3: {
                    // vm.setChip(checked, 500)
                    vm.setChip(checked, 500);
                    break;
                }
                case 4: {
                    // vm.setChip(checked, 1000)
                    vm.setChip(checked, 1000);
                    break;
                }
                case 5: {
                    // vm.setChip(checked, 1500)
                    vm.setChip(checked, 1500);
                    break;
                }
            }
        }
    }

    /**
     * Number 6 comes from btnCancelEnterSum and calls vm.onFillTap. Number 7 comes from
     * btnConfirmSum and calls vm.onConfirmEmailTap. With no vm, or for any other number, nothing
     * happens.
     */
    @Override
    public final void onClick(int sourceId) {
        // vm
        BalanceVM vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;

        switch(sourceId) {
            case 6: {
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onFillTap();
                }
                break;
            }
            case 7: {
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onConfirmEmailTap();
                }
                break;
            }
        }
    }

    /* flag mapping
        flag 0 (0x1L): vm.state
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
