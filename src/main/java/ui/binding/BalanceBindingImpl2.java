/*
 * Fills the balance sheet from BalanceVM state and sends its button taps and chip toggles back to
 * the view model. The view model's state LiveData is observed through field slot 0. A change
 * there, a new view model from setVm, or invalidateAll each set a dirty bit and ask for a rebind.
 * executeBindings then reads the BalanceUi inside the current BalanceState and pushes text,
 * visibility and clickability into the views. The constructor creates the listeners once with
 * small integer ids, and they are attached only on a full invalidate; they call back into onClick
 * and onCheckedChange, which map each id to a view-model call.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import androidx.databinding.adapters.TextViewBindingAdapter;
import balance.BalanceState;
import callback.CheckedChangeListener;
import callback.ClickListener;
import ru.solsatro.R;
import ru.solsatro.ui.features.balance.BalanceVM;
import ui.input.BalanceUi;

public final class BalanceBindingImpl2 extends BalanceBinding implements ClickListener.ClickCallback, CheckedChangeListener.CheckedCallback {
    /**
     * Slots 19 to 22 of the mapped array hold views that are found by id rather than by binding
     * tag.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ClickListener mCallback15;
    public final ClickListener mCallback16;
    public final CheckedChangeListener mCallback17;
    public final CheckedChangeListener mCallback18;
    public final CheckedChangeListener mCallback19;
    public final CheckedChangeListener mCallback20;
    public final CheckedChangeListener mCallback22;
    /**
     * Bit 1 means the state LiveData changed, bit 2 means the view model was replaced, and bit 4
     * means a full invalidate, which also attaches the listeners.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.card_back, 19);
        sViewsWithIds.put(R.id.tv_your_card, 20);
        sViewsWithIds.put(R.id.tv_card_category_title, 21);
        sViewsWithIds.put(R.id.guideline9, 22);
    }

    /**
     * Ids come from the CheckedChangeListener instances built in the constructor, and each id maps
     * to a fixed amount. For example chip3 carries id 3, so checking it calls setChip(true, 500)
     * and unchecking it calls setChip(false, 500). Any other id, or a null view model, is ignored.
     */
    @Override
    public final void onCheckedChange(int i, boolean z) {
        BalanceVM balanceVM = this.mVm;
        if (balanceVM != null) {
            if (i == 1) {
                balanceVM.setChip(z, 100);
                return;
            }
            if (i == 2) {
                balanceVM.setChip(z, 250);
                return;
            }
            if (i == 3) {
                balanceVM.setChip(z, 500);
            } else if (i == 4) {
                balanceVM.setChip(z, 1000);
            } else if (i == 5) {
                balanceVM.setChip(z, 1500);
            }
        }
    }

    /**
     * Id 6 belongs to btnCancelEnterSum and calls onFillTap; id 7 belongs to btnConfirmSum and
     * calls onConfirmEmailTap. With no view model a tap does nothing.
     */
    @Override
    public final void onClick(int i) {
        if (i != 6) {
            if (i == 7) {
                BalanceVM balanceVM = this.mVm;
                boolean z = balanceVM != null;
                if (z) {
                    balanceVM.onConfirmEmailTap();
                    return;
                }
                return;
            }
            return;
        }
        BalanceVM balanceVM2 = this.mVm;
        boolean z2 = balanceVM2 != null;
        if (z2) {
            balanceVM2.onFillTap();
        }
    }

    public BalanceBindingImpl2(DataBindingComponent dataBindingComponent, View view) {
        // 23 slots: 0 to 18 are found through layout tags, and 19 to 22 through sViewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 23, null, sViewsWithIds));
    }

    private BalanceBindingImpl2(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The two nulls fill tvEnterAmountTxt2 and tvEnteredSum, so those fields stay null in this
        // binding and code that uses them through BalanceBinding has to allow for that.
        super(dataBindingComponent, view, (Button) objArr[18], (Button) objArr[14], (Chip) objArr[2], (Chip) objArr[3], (Chip) objArr[4], (Chip) objArr[5], (Chip) objArr[6], (Chip) objArr[7], (ChipGroup) objArr[1], (ConstraintLayout) objArr[0], (TextView) objArr[8], (TextView) objArr[9], (TextView) objArr[12], (TextView) objArr[11], (TextView) objArr[17], (TextView) objArr[16], (TextView) objArr[13], (TextView) objArr[15], null, (TextView) objArr[10], null);
        // Views of the layout that have no field in this binding
        CardView cardBack = (CardView) objArr[19];
        Guideline guideline9 = (Guideline) objArr[22];
        TextView tvCardCategoryTitle = (TextView) objArr[21];
        TextView tvYourCard = (TextView) objArr[20];
        // invalidateAll at the end of the constructor overwrites this value.
        this.mDirtyFlags = -1L;
        // Each setTag(null) clears the layout tag that mapBindings used to find that view.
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
        this.tvUserCard.setTag(null);
        this.tvUserCardUuid.setTag(null);
        // Lets the runtime find this binding from the root view.
        view.setTag(R.id.dataBinding, this);
        // The listeners are built before invalidateAll, so the first pass, run with bit 4 set,
        // finds them ready to attach.
        this.mCallback15 = new ClickListener(this, 6);
        this.mCallback17 = new CheckedChangeListener(this, 2);
        this.mCallback16 = new ClickListener(this, 7);
        this.mCallback18 = new CheckedChangeListener(this, 3);
        this.mCallback19 = new CheckedChangeListener(this, 4);
        this.mCallback20 = new CheckedChangeListener(this, 1);
        this.mCallback22 = new CheckedChangeListener(this, 5);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // This replaces the flags instead of ORing them in: bit 4 alone makes the next pass
            // both attach listeners and rebind every value, because 4 also passes the j & 7 test.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Only observed field 0 (the state LiveData) with change id 0 marks bit 1 dirty; returning
     * true tells the runtime to schedule a rebind, and every other report is declined.
     */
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
    public final void executeBindings() {
        long j;
        int i;
        boolean z;
        int i3;
        String str;
        String str2;
        String str3;
        String str4;
        String str5;
        String str9;
        int i4;
        int i5;
        synchronized (this) {
            // Flags are read and cleared under the lock, so a change that arrives during the pass
            // sets new bits and leads to another pass instead of being lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BalanceVM balanceVM = this.mVm;
        // Any of bits 1, 2 or 4 means the state has to be read again.
        long j2 = j & 7;
        if (j2 != 0) {
            LiveData<BalanceState> liveData = balanceVM != null ? balanceVM.state : null;
            // Moves the slot-0 observer to the current view model's LiveData, so after setVm the
            // old view model's state no longer drives these views; null removes the observer.
            updateLiveDataRegistration(0, liveData);
            BalanceState balanceState = liveData != null ? liveData.getValue() : null;
            BalanceUi balanceUi = balanceState != null ? balanceState.ui : null;
            boolean z2;
            boolean z5;
            Boolean bool;
            String str6;
            if (balanceUi != null) {
                z2 = balanceUi.commissionVisible;
                str3 = balanceUi.btnFillText;
                z5 = balanceUi.isReplenishable;
                bool = balanceUi.isEmailConfirmed;
                z = balanceUi.isButtonClickable;
                str5 = balanceUi.cardBalanceTitle;
                str = balanceUi.galvaRenTitle;
                str6 = balanceUi.cardUid;
                str2 = balanceUi.currentBalanceValue;
                str4 = balanceUi.cardCategory;
            } else {
                str4 = null;
                str6 = null;
                str2 = null;
                str5 = null;
                str = null;
                z2 = false;
                str3 = null;
                z5 = false;
                bool = null;
                z = false;
            }
            if (j2 != 0) {
                j |= z2 ? 16L : 8L;
            }
            long j3 = 7 & j;
            if (j3 != 0) {
                j |= z5 ? 64L : 32L;
            }
            // 0 and 8 are View.VISIBLE and View.GONE.
            i4 = z2 ? 0 : 8;
            i3 = z5 ? 0 : 8;
            // safeUnbox turns a null isEmailConfirmed into false, so an unknown email status is
            // treated as unconfirmed.
            boolean r = ViewDataBinding.safeUnbox(bool);
            // String.toUpperCase() with no argument uses the device's default locale.
            str9 = str6 != null ? str6.toUpperCase() : null;
            boolean z10 = !r;
            if (j3 != 0) {
                j |= z10 ? 256L : 128L;
                j |= z10 ? 1024L : 512L;
            }
            // Example: isEmailConfirmed false gives z10 true, i = 0 and i5 = 8, so btnConfirmSum
            // and tvLimit show while btnCancelEnterSum and tvUserCard are hidden; true gives the
            // reverse.
            i = z10 ? 0 : 8;
            i5 = z10 ? 8 : 0;
        } else {
            i5 = 0;
            str = null;
            str2 = null;
            str5 = null;
            i = 0;
            str9 = null;
            i4 = 0;
            str3 = null;
            i3 = 0;
            str4 = null;
            z = false;
        }
        // Listeners are set only on a full invalidate. setVm and state changes leave them in
        // place, which works because they read mVm at tap time. chip6 gets no listener here.
        if ((j & 4) != 0) {
            this.btnConfirmSum.setOnClickListener(this.mCallback16);
            this.btnCancelEnterSum.setOnClickListener(this.mCallback15);
            this.chip1.setOnCheckedChangeListener(this.mCallback20);
            this.chip2.setOnCheckedChangeListener(this.mCallback17);
            this.chip3.setOnCheckedChangeListener(this.mCallback18);
            this.chip4.setOnCheckedChangeListener(this.mCallback19);
            this.chip5.setOnCheckedChangeListener(this.mCallback22);
        }
        if ((j & 7) != 0) {
            this.btnConfirmSum.setVisibility(i);
            TextViewBindingAdapter.setText(this.btnCancelEnterSum, str3);
            this.btnCancelEnterSum.setVisibility(i5);
            // Of the six chips, only chip6's clickability follows isButtonClickable; this pass
            // does not touch the clickability of the others.
            this.chip6.setClickable(z);
            // isReplenishable drives both the chip group and tvPayCommissionText, while
            // commissionVisible drives tvPayCommission.
            this.chipgroupSums.setVisibility(i3);
            this.tvAvailableSum.setText(str2);
            TextViewBindingAdapter.setText(this.tvCashbackTitle, str);
            TextViewBindingAdapter.setText(this.tvDescription, str5);
            TextViewBindingAdapter.setText(this.tvEnterAmountTxt1, str4);
            this.tvLimit.setVisibility(i);
            this.tvPayCommission.setVisibility(i4);
            this.tvPayCommissionText.setVisibility(i3);
            this.tvUserCard.setVisibility(i5);
            TextViewBindingAdapter.setText(this.tvUserCardUuid, str9);
        }
    }

    @Override
    public final void setVm(BalanceVM balanceVM) {
        this.mVm = balanceVM;
        // Bit 2 makes the next pass read state again and move the observer to the new view model.
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Tells property listeners about the change before the rebind runs.
        notifyPropertyChanged(13);
        requestRebind();
    }
}
