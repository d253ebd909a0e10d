/*
 * Binds the balance card layout to a BalanceVM. executeBindings reads the view model's state
 * LiveData, unwraps its BalanceUi, and pushes texts, visibilities and chip clickability onto the
 * views. Chip checks and button taps go back to the view model through numbered listener
 * callbacks. Three dirty bits share one long guarded by this: 1 when the observed state LiveData
 * changes (onFieldChange), 2 when setVm swaps the view model, and 4 when invalidateAll asks for a
 * full rebind. Each setter or change marks its bit and calls requestRebind, and the next
 * executeBindings consumes every pending bit in a single pass.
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

import ru.solsatro.R;
import ru.solsatro.ui.features.balance.BalanceVM;
import balance.BalanceState;
import ui.input.BalanceUi;
import callback.CheckedChangeListener;
import callback.ClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * The binding is its own callback target for both listener kinds. Each listener carries a source
 * id, and onCheckedChange or onClick switches on that id to find which view fired.
 */
public final class BalanceCardBindingImpl extends BalanceBinding implements CheckedChangeListener.CheckedCallback, ClickListener.ClickCallback {
   /**
    * Pending-change bits, read and cleared by executeBindings. The -1 start value is overwritten
    * with 4 by the invalidateAll at the end of the constructor, so the first pass is a full rebind
    * that also attaches the listeners.
    */
   public long dirtyFlags = -1L;
   /**
    * The ordinal in a listener's name does not match its source id; the constructor assigns the
    * ids. For example, checkListenerFirst carries id 5 and is set on chip5, so checking chip5
    * calls setChip(isChecked, 1500).
    */
   public final CheckedChangeListener checkListenerFirst;
   /**
    * Source id 6; it is set on btnCancelEnterSum, so a tap there reaches onFillTap.
    */
   public final ClickListener clickListenerFirst;
   public final CheckedChangeListener checkListenerSecond;
   /**
    * Source id 7; it is set on btnConfirmSum, so a tap there reaches onConfirmEmailTap.
    */
   public final ClickListener clickListenerSecond;
   public final CheckedChangeListener checkListenerThird;
   public final CheckedChangeListener checkListenerFourth;
   public final CheckedChangeListener checkListenerFifth;
   /**
    * Maps the three layout ids that carry no binding expression to slots 18, 19 and 20 of the
    * views array so mapBindings can find them by id. Slots 0 to 17 are located through their
    * binding tags instead.
    */
   public static final SparseIntArray viewIdMap = new SparseIntArray();

   static {
      viewIdMap.put(R.id.card_back, 18);
      viewIdMap.put(R.id.tv_your_card, 19);
      viewIdMap.put(R.id.guideline9, 20);
   }

   public BalanceCardBindingImpl(DataBindingComponent bindingComponent, View root) {
      // mapBindings walks the root's hierarchy into a 21-slot array (indices 0 to 20) before the
      // private constructor casts the entries to their view types.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, viewIdMap));
   }

   private BalanceCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
      // Hands the base its views in the base constructor's parameter order. The null arguments
      // fill base slots this layout does not supply, and views 18 to 20 are not passed to the base
      // at all.
      super(bindingComponent, root, (Button) views[17], (Button) views[14], (Chip) views[2], (Chip) views[3], (Chip) views[4], (Chip) views[5], (Chip) views[6], (Chip) views[7], (ChipGroup) views[1], (ConstraintLayout) views[0], (TextView) views[8], (TextView) views[11], (TextView) views[10], (TextView) views[9], (TextView) views[16], (TextView) views[15], (TextView) views[13], null, (TextView) views[12], null, null);
      Button confirm = (Button)views[17];
      Button cancel = (Button)views[14];
      CardView cardBack = (CardView)views[18];
      Chip chip100 = (Chip)views[2];
      Chip chip250 = (Chip)views[3];
      Chip chip500 = (Chip)views[4];
      Chip chip1000 = (Chip)views[5];
      Chip chip1500 = (Chip)views[6];
      Chip chipCustom = (Chip)views[7];
      ChipGroup chipGroup = (ChipGroup)views[1];
      ConstraintLayout rootLayout = (ConstraintLayout)views[0];
      Guideline guideline = (Guideline)views[20];
      TextView tvCurrentBalance = (TextView)views[8];
      TextView tvGalvaRen = (TextView)views[11];
      TextView tvCardBalanceTitle = (TextView)views[10];
      TextView tvCardCategory = (TextView)views[9];
      TextView limitTitle = (TextView)views[16];
      TextView tvCommission = (TextView)views[15];
      TextView linkCard = (TextView)views[13];
      TextView hintText = (TextView)views[12];
      TextView tvYourCard = (TextView)views[19];

      // Clears the tags mapBindings read to locate these views, leaving each view's plain tag free
      // for other code.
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
      this.tvEnterAmountTxt2.setTag(null);
      // Stores this binding on the root under R.id.dataBinding, which is where
      // DataBindingUtil.getBinding looks it up.
      root.setTag(R.id.dataBinding, this);
      // The listeners are created before the closing invalidateAll, so whenever the bit-4 pass
      // runs, the fields it attaches are already assigned.
      this.checkListenerFirst = new CheckedChangeListener(this, 5);
      this.clickListenerFirst = new ClickListener(this, 6);
      this.checkListenerSecond = new CheckedChangeListener(this, 1);
      this.clickListenerSecond = new ClickListener(this, 7);
      this.checkListenerThird = new CheckedChangeListener(this, 3);
      this.checkListenerFourth = new CheckedChangeListener(this, 2);
      this.checkListenerFifth = new CheckedChangeListener(this, 4);
      // Sets bit 4 and schedules the first pass. That pass reads whatever view model is set by
      // then; with none set, the views get the null-state defaults worked out below.
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      // The flags are snapshotted and cleared under the lock. A change arriving while this pass
      // runs sets a fresh bit and calls its own requestRebind, so it is handled by the next pass
      // rather than lost.
      synchronized(this){ dirtyFlags = this.dirtyFlags; this.dirtyFlags = 0L;
      }

      // mVm is read once, so the whole pass works from one reference even if setVm replaces the
      // field meanwhile.
      BalanceVM vm = this.mVm;
      boolean vmIsEmailConfirmedJavaLangObjectNullGetVMIsEmailConfirmedValue0 = false;
      String vmCurrentBalanceValueJavaLangObjectNullGetVMCurrentBalanceValue0JavaLangObjectNullGetVMCurrentBalanceValue1 = null;
      int vmCommissionVisibilityJavaLangObjectNullGetVMCommissionVisibilityValueAndroidViewViewGONEAndroidViewViewVISIBLE0Int0 = 0;
      String vmGalvaRenTitleJavaLangObjectNullGetVMGalvaRenTitleValue0JavaLangObjectNullGetVMGalvaRenTitleValue1 = null;
      int vmIsReplenishableValueAndroidViewViewGONEAndroidViewViewVISIBLE0Int0 = 0;
      String vmCardUidJavaLangObjectNullGetVMCardUidValue0JavaLangObjectNullGetVMCardUidValue1ToUpperCaseJavaLangString0 = null;
      boolean Ru_prostor_ui_features_balance_BalanceVMIsReplenishablejavaLangObjectNull = false;
      String vmBtnFillTextJavaLangObjectNullGetVMBtnFillTextValue0JavaLangObjectNullGetVMBtnFillTextValue1 = null;
      String vmCardCategoryJavaLangObjectNullGetVMCardCategoryValue0JavaLangObjectNullGetVMCardCategoryValue1 = null;
      LiveData vmStateLiveDataBalanceState0 = null;
      String vmCardBalanceTitleJavaLangObjectNullGetVMCardBalanceTitleValue0JavaLangObjectNullGetVMCardBalanceTitleValue1 = null;
      int vmIsEmailConfirmedValueAndroidViewViewGONEAndroidViewViewVISIBLE0Int0 = 0;
      int vmIsEmailConfirmedValueAndroidViewViewGONEAndroidViewViewVISIBLE0Int1 = 0;
      boolean vmIsButtonClickableValue = false;
      // Any of bits 1, 2 or 4 (mask 7) leads to the same full recomputation. A state change, a new
      // view model and a full invalidate are not told apart here.
      if ((dirtyFlags & 7L) != 0L) {
         if (vm != null) {
            // With a null vm, the LiveData stays null and every value below falls to its default.
            vmStateLiveDataBalanceState0 = vm.state;
         }

         // Keeps the state LiveData observed in local slot 0 so value changes reach onFieldChange.
         // A new LiveData after setVm replaces the old one in that slot, and null drops
         // observation. LiveData observation also needs a lifecycle owner set on the binding.
         this.updateLiveDataRegistration(0, vmStateLiveDataBalanceState0);
         // getValue is null until the LiveData first holds a value; the null checks that follow
         // then leave every field at its default.
         BalanceState StateGetValue = vmStateLiveDataBalanceState0 != null ? (BalanceState)vmStateLiveDataBalanceState0.getValue() : null;
         BalanceUi UiUiJavaLangObjectNullStateGetValueUiJavaLangObjectNullStateGetValueUi0 = StateGetValue != null ? StateGetValue.ui : null;
         boolean UiCommissionVisibleUiJavaLangObjectNullUiJavaLangObjectNullUiCommissionVisibleJavaLangObjectNull2 = false;
         boolean UiIsReplenishablejavaLangObjectNullUiJavaLangObjectNullUiIsReplenishableJavaLangObjectNull3 = false;
         String UiBtnFillTextUiJavaLangObjectNullUiJavaLangObjectNullUiBtnFillTextJavaLangObjectNull4 = null;
         Boolean UiIsEmailConfirmedValueUiJavaLangObjectNullUiJavaLangObjectNullUiIsEmailConfirmedValueJavaLangObjectNull5 = null;
         boolean UiIsButtonClickableValueUiJavaLangObjectNullUiJavaLangObjectNullUiIsButtonClickableValueJavaLangObjectNull6 = false;
         String UiCardBalanceTitleUiJavaLangObjectNullUiJavaLangObjectNullUiCardBalanceTitleJavaLangObjectNull7 = null;
         String UiGalvaRenTitleUiJavaLangObjectNullUiJavaLangObjectNullUiGalvaRenTitleJavaLangObjectNull8 = null;
         String UiCardUidUiJavaLangObjectNullUiJavaLangObjectNullUiCardUidJavaLangObjectNull9 = null;
         String UiCurrentBalanceValueUiJavaLangObjectNullUiJavaLangObjectNullUiCurrentBalanceValueJavaLangObjectNull10 = null;
         String UiCardCategoryUiJavaLangObjectNullUiJavaLangObjectNullUiCardCategoryJavaLangObjectNull11 = null;
         // With a null ui, both visibility booleans stay false, the email confirmation stays null
         // and every text stays null.
         if (UiUiJavaLangObjectNullStateGetValueUiJavaLangObjectNullStateGetValueUi0 != null) {
            UiCommissionVisibleUiJavaLangObjectNullUiJavaLangObjectNullUiCommissionVisibleJavaLangObjectNull2 = UiUiJavaLangObjectNullStateGetValueUiJavaLangObjectNullStateGetValueUi0.commissionVisible;
            UiBtnFillTextUiJavaLangObjectNullUiJavaLangObjectNullUiBtnFillTextJavaLangObjectNull4 = UiUiJavaLangObjectNullStateGetValueUiJavaLangObjectNullStateGetValueUi0.btnFillText;
            UiIsReplenishablejavaLangObjectNullUiJavaLangObjectNullUiIsReplenishableJavaLangObjectNull3 = UiUiJavaLangObjectNullStateGetValueUiJavaLangObjectNullStateGetValueUi0.isReplenishable;
            UiIsEmailConfirmedValueUiJavaLangObjectNullUiJavaLangObjectNullUiIsEmailConfirmedValueJavaLangObjectNull5 = UiUiJavaLangObjectNullStateGetValueUiJavaLangObjectNullStateGetValueUi0.isEmailConfirmed;
            UiIsButtonClickableValueUiJavaLangObjectNullUiJavaLangObjectNullUiIsButtonClickableValueJavaLangObjectNull6 = UiUiJavaLangObjectNullStateGetValueUiJavaLangObjectNullStateGetValueUi0.isButtonClickable;
            UiCardBalanceTitleUiJavaLangObjectNullUiJavaLangObjectNullUiCardBalanceTitleJavaLangObjectNull7 = UiUiJavaLangObjectNullStateGetValueUiJavaLangObjectNullStateGetValueUi0.cardBalanceTitle;
            UiGalvaRenTitleUiJavaLangObjectNullUiJavaLangObjectNullUiGalvaRenTitleJavaLangObjectNull8 = UiUiJavaLangObjectNullStateGetValueUiJavaLangObjectNullStateGetValueUi0.galvaRenTitle;
            UiCardUidUiJavaLangObjectNullUiJavaLangObjectNullUiCardUidJavaLangObjectNull9 = UiUiJavaLangObjectNullStateGetValueUiJavaLangObjectNullStateGetValueUi0.cardUid;
            UiCurrentBalanceValueUiJavaLangObjectNullUiJavaLangObjectNullUiCurrentBalanceValueJavaLangObjectNull10 = UiUiJavaLangObjectNullStateGetValueUiJavaLangObjectNullStateGetValueUi0.currentBalanceValue;
            UiCardCategoryUiJavaLangObjectNullUiJavaLangObjectNullUiCardCategoryJavaLangObjectNull11 = UiUiJavaLangObjectNullStateGetValueUiJavaLangObjectNullStateGetValueUi0.cardCategory;
         }

         if ((dirtyFlags & 7L) != 0L) {
            if (UiCommissionVisibleUiJavaLangObjectNullUiJavaLangObjectNullUiCommissionVisibleJavaLangObjectNull2) {
               dirtyFlags |= 16L;
            } else {
               dirtyFlags |= 8L;
            }
         }

         if ((dirtyFlags & 7L) != 0L) {
            if (UiIsReplenishablejavaLangObjectNullUiJavaLangObjectNullUiIsReplenishableJavaLangObjectNull3) {
               dirtyFlags |= 64L;
            } else {
               dirtyFlags |= 32L;
            }
         }

         // 0 is View.VISIBLE and 8 is View.GONE. A true commissionVisible shows tvPayCommission,
         // and false removes it from the layout. isReplenishable drives both chipgroupSums and
         // tvPayCommissionText the same way.
         vmCommissionVisibilityJavaLangObjectNullGetVMCommissionVisibilityValueAndroidViewViewGONEAndroidViewViewVISIBLE0Int0 = UiCommissionVisibleUiJavaLangObjectNullUiJavaLangObjectNullUiCommissionVisibleJavaLangObjectNull2 ? 0 : 8;
         vmIsReplenishableValueAndroidViewViewGONEAndroidViewViewVISIBLE0Int0 = UiIsReplenishablejavaLangObjectNullUiJavaLangObjectNullUiIsReplenishableJavaLangObjectNull3 ? 0 : 8;
         // safeUnbox turns a null Boolean into false, so an unknown confirmation is treated as
         // unconfirmed.
         vmIsEmailConfirmedJavaLangObjectNullGetVMIsEmailConfirmedValue0 = ViewDataBinding.safeUnbox(UiIsEmailConfirmedValueUiJavaLangObjectNullUiJavaLangObjectNullUiIsEmailConfirmedValueJavaLangObjectNull5);
         // toUpperCase uses the default locale; a null uid stays null and clears the text.
         vmCardUidJavaLangObjectNullGetVMCardUidValue0JavaLangObjectNullGetVMCardUidValue1ToUpperCaseJavaLangString0 = UiCardUidUiJavaLangObjectNullUiJavaLangObjectNullUiCardUidJavaLangObjectNull9 != null ? UiCardUidUiJavaLangObjectNullUiJavaLangObjectNullUiCardUidJavaLangObjectNull9.toUpperCase() : null;
         // This negation feeds opposite visibilities. If isEmailConfirmed is TRUE, it gives false,
         // so btnConfirmSum and tvLimit get 8 (GONE) and btnCancelEnterSum gets 0 (VISIBLE). FALSE
         // or null flips all three.
         Ru_prostor_ui_features_balance_BalanceVMIsReplenishablejavaLangObjectNull = !vmIsEmailConfirmedJavaLangObjectNullGetVMIsEmailConfirmedValue0;
         if ((dirtyFlags & 7L) != 0L) {
            if (Ru_prostor_ui_features_balance_BalanceVMIsReplenishablejavaLangObjectNull) {
               dirtyFlags |= 256L;
               dirtyFlags |= 1024L;
            } else {
               dirtyFlags |= 128L;
               dirtyFlags |= 512L;
            }
         }

         vmIsEmailConfirmedValueAndroidViewViewGONEAndroidViewViewVISIBLE0Int0 = Ru_prostor_ui_features_balance_BalanceVMIsReplenishablejavaLangObjectNull ? 0 : 8;
         vmIsEmailConfirmedValueAndroidViewViewGONEAndroidViewViewVISIBLE0Int1 = Ru_prostor_ui_features_balance_BalanceVMIsReplenishablejavaLangObjectNull ? 8 : 0;
         vmBtnFillTextJavaLangObjectNullGetVMBtnFillTextValue0JavaLangObjectNullGetVMBtnFillTextValue1 = UiBtnFillTextUiJavaLangObjectNullUiJavaLangObjectNullUiBtnFillTextJavaLangObjectNull4;
         vmIsButtonClickableValue = UiIsButtonClickableValueUiJavaLangObjectNullUiJavaLangObjectNullUiIsButtonClickableValueJavaLangObjectNull6;
         vmCardBalanceTitleJavaLangObjectNullGetVMCardBalanceTitleValue0JavaLangObjectNullGetVMCardBalanceTitleValue1 = UiCardBalanceTitleUiJavaLangObjectNullUiJavaLangObjectNullUiCardBalanceTitleJavaLangObjectNull7;
         vmGalvaRenTitleJavaLangObjectNullGetVMGalvaRenTitleValue0JavaLangObjectNullGetVMGalvaRenTitleValue1 = UiGalvaRenTitleUiJavaLangObjectNullUiJavaLangObjectNullUiGalvaRenTitleJavaLangObjectNull8;
         vmCurrentBalanceValueJavaLangObjectNullGetVMCurrentBalanceValue0JavaLangObjectNullGetVMCurrentBalanceValue1 = UiCurrentBalanceValueUiJavaLangObjectNullUiJavaLangObjectNullUiCurrentBalanceValueJavaLangObjectNull10;
         vmCardCategoryJavaLangObjectNullGetVMCardCategoryValue0JavaLangObjectNullGetVMCardCategoryValue1 = UiCardCategoryUiJavaLangObjectNullUiJavaLangObjectNullUiCardCategoryJavaLangObjectNull11;
      }

      // listeners are attached only on a full rebind
      if ((dirtyFlags & 4L) != 0L) {
         // The listeners read this.mVm when they fire. A later setVm, which doesn't set bit 4,
         // still reaches the new view model without reattaching them.
         this.btnConfirmSum.setOnClickListener(this.clickListenerSecond);
         // Id 6 on the cancel button leads to onFillTap, while the confirm button above carries id
         // 7 for onConfirmEmailTap.
         this.btnCancelEnterSum.setOnClickListener(this.clickListenerFirst);
         // chip1 to chip5 end up on ids 1 to 5 in order, which onCheckedChange maps to 100, 250,
         // 500, 1000 and 1500. chip6 gets no listener; only its clickability is bound.
         this.chip1.setOnCheckedChangeListener(this.checkListenerSecond);
         this.chip2.setOnCheckedChangeListener(this.checkListenerFourth);
         this.chip3.setOnCheckedChangeListener(this.checkListenerThird);
         this.chip4.setOnCheckedChangeListener(this.checkListenerFifth);
         this.chip5.setOnCheckedChangeListener(this.checkListenerFirst);
      }

      // Uses the same mask as the read block, so these writes use the values just computed. A
      // state change alone (bit 1) rewrites every view, not only the one whose value changed.
      if ((dirtyFlags & 7L) != 0L) {
         this.btnConfirmSum.setVisibility(vmIsEmailConfirmedValueAndroidViewViewGONEAndroidViewViewVISIBLE0Int0);
         // TextViewBindingAdapter.setText skips the set when the new text matches the current one.
         // The button's label comes from btnFillText.
         TextViewBindingAdapter.setText(this.btnCancelEnterSum, vmBtnFillTextJavaLangObjectNullGetVMBtnFillTextValue0JavaLangObjectNullGetVMBtnFillTextValue1);
         this.btnCancelEnterSum.setVisibility(vmIsEmailConfirmedValueAndroidViewViewGONEAndroidViewViewVISIBLE0Int1);
         // Only chip6's clickability follows isButtonClickable; its check state and visibility are
         // not touched here.
         this.chip6.setClickable(vmIsButtonClickableValue);
         this.chipgroupSums.setVisibility(vmIsReplenishableValueAndroidViewViewGONEAndroidViewViewVISIBLE0Int0);
         // This calls TextView.setText directly rather than the adapter, so the balance text is
         // set again on every pass even when unchanged.
         this.tvAvailableSum.setText(vmCurrentBalanceValueJavaLangObjectNullGetVMCurrentBalanceValue0JavaLangObjectNullGetVMCurrentBalanceValue1);
         TextViewBindingAdapter.setText(this.tvCashbackTitle, vmGalvaRenTitleJavaLangObjectNullGetVMGalvaRenTitleValue0JavaLangObjectNullGetVMGalvaRenTitleValue1);
         TextViewBindingAdapter.setText(this.tvDescription, vmCardBalanceTitleJavaLangObjectNullGetVMCardBalanceTitleValue0JavaLangObjectNullGetVMCardBalanceTitleValue1);
         TextViewBindingAdapter.setText(this.tvEnterAmountTxt1, vmCardCategoryJavaLangObjectNullGetVMCardCategoryValue0JavaLangObjectNullGetVMCardCategoryValue1);
         this.tvLimit.setVisibility(vmIsEmailConfirmedValueAndroidViewViewGONEAndroidViewViewVISIBLE0Int0);
         this.tvPayCommission.setVisibility(vmCommissionVisibilityJavaLangObjectNullGetVMCommissionVisibilityValueAndroidViewViewGONEAndroidViewViewVISIBLE0Int0);
         this.tvPayCommissionText.setVisibility(vmIsReplenishableValueAndroidViewViewGONEAndroidViewViewVISIBLE0Int0);
         // In this layout, the upper-cased card uid goes into tvEnterAmountTxt2.
         TextViewBindingAdapter.setText(this.tvEnterAmountTxt2, vmCardUidJavaLangObjectNullGetVMCardUidValue0JavaLangObjectNullGetVMCardUidValue1ToUpperCaseJavaLangString0);
      }

   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this){
         // True while any bit is pending: from construction until the first pass, and again after
         // any setter, invalidate or state change.
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this){
         // Assigns rather than ORs, so bits 1 and 2 are dropped. Bit 4 lies inside mask 7, though,
         // so the next pass still recomputes everything and reattaches the listeners.
         this.dirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      // Only local slot 0, the state LiveData registered in executeBindings, is observed. Any
      // other slot is ignored.
      if (localFieldId != 0) {
         return false;
      }
      LiveData state = (LiveData)object;
      // LiveData changes report fieldId 0. Returning true lets ViewDataBinding schedule the
      // rebind, so this method only needs to mark bit 1.
      if (fieldId == 0) {
         synchronized(this){
            this.dirtyFlags |= 1L;
            changed = true;
         }
      }
      return changed;
   }

   @Override
   public final void setVm(BalanceVM Vm) {
      // The field is written outside the lock; only the dirty bit is guarded.
      this.mVm = Vm;
      synchronized(this){
         this.dirtyFlags |= 2L;
      }
      // Property id 13 is announced to callbacks registered on this binding. The rebind then
      // re-registers slot 0 on the new view model's state.
      this.notifyPropertyChanged(13);
      this.requestRebind();
   }

   @Override
   public final void onCheckedChange(int sourceId, boolean isChecked) {
      // Dispatches on the listener's source id, and ids outside 1 to 5 do nothing. With mVm null
      // the event is dropped, so toggles made before setVm never reach a view model. For example,
      // checking chip3 fires id 3 and calls setChip(true, 500).
      switch(sourceId) {
      case 1: {
         BalanceVM vmAndroidDatabindingCollectionsJavaLangObjectNullVm0 = this.mVm;
         boolean vmAndroidDatabindingCollectionsJavaLangObjectNullVm0AndroidDatabindingCollectionsJavaLangObjectNullVm1 = vmAndroidDatabindingCollectionsJavaLangObjectNullVm0 != null;
         if (vmAndroidDatabindingCollectionsJavaLangObjectNullVm0AndroidDatabindingCollectionsJavaLangObjectNullVm1) {
            vmAndroidDatabindingCollectionsJavaLangObjectNullVm0.setChip(isChecked, 100);
         }
         break;
      }
      case 2: {
         BalanceVM vmAndroidDatabindingCollectionsJavaLangObjectNullVm1 = this.mVm;
         boolean vmAndroidDatabindingCollectionsJavaLangObjectNullVm1AndroidDatabindingCollectionsJavaLangObjectNullVm2 = vmAndroidDatabindingCollectionsJavaLangObjectNullVm1 != null;
         if (vmAndroidDatabindingCollectionsJavaLangObjectNullVm1AndroidDatabindingCollectionsJavaLangObjectNullVm2) {
            vmAndroidDatabindingCollectionsJavaLangObjectNullVm1.setChip(isChecked, 250);
         }
         break;
      }
      case 3: {
         BalanceVM vmAndroidDatabindingCollectionsJavaLangObjectNullVm2 = this.mVm;
         boolean vmAndroidDatabindingCollectionsJavaLangObjectNullVm2AndroidDatabindingCollectionsJavaLangObjectNullVm3 = vmAndroidDatabindingCollectionsJavaLangObjectNullVm2 != null;
         if (vmAndroidDatabindingCollectionsJavaLangObjectNullVm2AndroidDatabindingCollectionsJavaLangObjectNullVm3) {
            vmAndroidDatabindingCollectionsJavaLangObjectNullVm2.setChip(isChecked, 500);
         }
         break;
      }
      case 4: {
         BalanceVM vmAndroidDatabindingCollectionsJavaLangObjectNullVm3 = this.mVm;
         boolean vmAndroidDatabindingCollectionsJavaLangObjectNullVm3AndroidDatabindingCollectionsJavaLangObjectNullVm4 = vmAndroidDatabindingCollectionsJavaLangObjectNullVm3 != null;
         if (vmAndroidDatabindingCollectionsJavaLangObjectNullVm3AndroidDatabindingCollectionsJavaLangObjectNullVm4) {
            vmAndroidDatabindingCollectionsJavaLangObjectNullVm3.setChip(isChecked, 1000);
         }
         break;
      }
      case 5: {
         BalanceVM vmAndroidDatabindingCollectionsJavaLangObjectNullVm4 = this.mVm;
         boolean vmAndroidDatabindingCollectionsJavaLangObjectNullVm4AndroidDatabindingCollectionsJavaLangObjectNullVm5 = vmAndroidDatabindingCollectionsJavaLangObjectNullVm4 != null;
         if (vmAndroidDatabindingCollectionsJavaLangObjectNullVm4AndroidDatabindingCollectionsJavaLangObjectNullVm5) {
            vmAndroidDatabindingCollectionsJavaLangObjectNullVm4.setChip(isChecked, 1500);
         }
      }
      }

   }

   @Override
   public final void onClick(int sourceId) {
      // Id 6 comes from btnCancelEnterSum and id 7 from btnConfirmSum. Each is ignored while no
      // view model is set.
      switch(sourceId) {
      case 6: {
         BalanceVM vmAndroidDatabindingCollectionsJavaLangObjectNullVm0 = this.mVm;
         boolean vmAndroidDatabindingCollectionsJavaLangObjectNullVm0AndroidDatabindingCollectionsJavaLangObjectNullVm1 = vmAndroidDatabindingCollectionsJavaLangObjectNullVm0 != null;
         if (vmAndroidDatabindingCollectionsJavaLangObjectNullVm0AndroidDatabindingCollectionsJavaLangObjectNullVm1) {
            vmAndroidDatabindingCollectionsJavaLangObjectNullVm0.onFillTap();
         }
         break;
      }
      case 7: {
         BalanceVM vmAndroidDatabindingCollectionsJavaLangObjectNullVm1 = this.mVm;
         boolean vmAndroidDatabindingCollectionsJavaLangObjectNullVm1AndroidDatabindingCollectionsJavaLangObjectNullVm2 = vmAndroidDatabindingCollectionsJavaLangObjectNullVm1 != null;
         if (vmAndroidDatabindingCollectionsJavaLangObjectNullVm1AndroidDatabindingCollectionsJavaLangObjectNullVm2) {
            vmAndroidDatabindingCollectionsJavaLangObjectNullVm1.onConfirmEmailTap();
         }
      }
      }

   }
}
