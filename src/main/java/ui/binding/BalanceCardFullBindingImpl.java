/*
 * Binds a BalanceVM to a layout that shares the BalanceBinding base with BalanceCardBindingImpl
 * but fills different array slots and writes the card uid to tvEnteredSum. Each pass of
 * executeBindings reads vm.state, observes it in local slot 0, and turns its BalanceUi into texts,
 * visibilities and chip6's clickability. Chip and button events return through numbered callbacks
 * to setChip, onFillTap and onConfirmEmailTap. Dirty bits 1 (state changed), 2 (view model
 * replaced) and 4 (full rebind) accumulate under the instance lock until executeBindings takes and
 * clears them together.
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
 * Receives its own listener callbacks: every CheckedChangeListener and ClickListener built here
 * reports back to this object with the source id it was given.
 */
public final class BalanceCardFullBindingImpl extends BalanceBinding implements CheckedChangeListener.CheckedCallback, ClickListener.ClickCallback {
   /**
    * The constructor's final invalidateAll replaces this -1 with 4, so the first pass runs with
    * only the full-rebind bit set.
    */
   public long dirtyFlags = -1L;
   /**
    * Here the ordinals match the source ids. checkListenerFirst through checkListenerFifth carry 1
    * to 5 and are set on chip1 to chip5 in order.
    */
   public final CheckedChangeListener checkListenerFourth;
   /**
    * Source id 6, set on btnCancelEnterSum; a tap there calls onFillTap.
    */
   public final ClickListener clickListenerFirst;
   public final CheckedChangeListener checkListenerFirst;
   /**
    * Source id 7, set on btnConfirmSum; a tap there calls onConfirmEmailTap.
    */
   public final ClickListener clickListenerSecond;
   public final CheckedChangeListener checkListenerSecond;
   public final CheckedChangeListener checkListenerThird;
   public final CheckedChangeListener checkListenerFifth;
   /**
    * Four views without binding expressions are found by id into slots 18 to 21. The rest, 0 to
    * 17, are found through their binding tags.
    */
   public static final SparseIntArray viewIdMap = new SparseIntArray();

   static {
      viewIdMap.put(R.id.card_back, 18);
      viewIdMap.put(R.id.tv_your_card, 19);
      viewIdMap.put(R.id.tv_card_category_title, 20);
      viewIdMap.put(R.id.guideline9, 21);
   }

   public BalanceCardFullBindingImpl(DataBindingComponent bindingComponent, View root) {
      // The views array has 22 slots, indices 0 to 21, matching the highest id-mapped slot.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, viewIdMap));
   }

   private BalanceCardFullBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
      // Passes views to the base in its parameter order. Three base slots get null, and the final
      // slot receives views[10]; slots 18 to 21 are not passed.
      super(bindingComponent, root, (Button) views[17], (Button) views[14], (Chip) views[2], (Chip) views[3], (Chip) views[4], (Chip) views[5], (Chip) views[6], (Chip) views[7], (ChipGroup) views[1], (ConstraintLayout) views[0], (TextView) views[8], (TextView) views[9], (TextView) views[12], (TextView) views[11], (TextView) views[16], (TextView) views[15], (TextView) views[13], null, null, null, (TextView) views[10]);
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
      Guideline guideline = (Guideline)views[21];
      TextView tvCurrentBalance = (TextView)views[8];
      TextView tvGalvaRen = (TextView)views[9];
      TextView tvCardBalanceTitle = (TextView)views[12];
      TextView tvCardCategoryTitle = (TextView)views[20];
      TextView tvCardCategory = (TextView)views[11];
      TextView limitTitle = (TextView)views[16];
      TextView tvCommission = (TextView)views[15];
      TextView linkCard = (TextView)views[13];
      TextView lastFour = (TextView)views[10];
      TextView tvYourCard = (TextView)views[19];

      // Clears the binding tags used to locate the views, leaving each view's tag free for other
      // code.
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
      this.tvEnteredSum.setTag(null);
      // Lets DataBindingUtil.getBinding(root) return this binding.
      root.setTag(R.id.dataBinding, this);
      // Source ids are fixed here and never change. The constructor runs before invalidateAll, so
      // the listener fields are set when the bit-4 pass attaches them.
      this.checkListenerFourth = new CheckedChangeListener(this, 4);
      this.clickListenerFirst = new ClickListener(this, 6);
      this.checkListenerFifth = new CheckedChangeListener(this, 5);
      this.checkListenerFirst = new CheckedChangeListener(this, 1);
      this.clickListenerSecond = new ClickListener(this, 7);
      this.checkListenerSecond = new CheckedChangeListener(this, 2);
      this.checkListenerThird = new CheckedChangeListener(this, 3);
      // Marks bit 4 and schedules the first pass. That pass uses whatever view model is set by
      // then, or the null-state defaults if none is.
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      // Copying and zeroing the flags in one locked step means a change that lands during this
      // pass sets new bits for a following pass.
      synchronized(this){ dirtyFlags = this.dirtyFlags; this.dirtyFlags = 0L; }

      // Taken once, so a concurrent setVm cannot mix two view models within a pass.
      BalanceVM vm = this.mVm;
      boolean vmIsEmailConfirmedJavaLangObjectNullGetVMIsEmailConfirmedValue0_1 = false;
      int vmCommissionVisibilityJavaLangObjectNullGetVMCommissionVisibilityValueAndroidViewViewGONEAndroidViewViewVISIBLE0Int0 = 0;
      String vmCardBalanceTitleJavaLangObjectNullGetVMCardBalanceTitleValue0JavaLangObjectNullGetVMCardBalanceTitleValue1_0 = null;
      String vmGalvaRenTitleJavaLangObjectNullGetVMGalvaRenTitleValue0JavaLangObjectNullGetVMGalvaRenTitleValue1_0 = null;
      LiveData vmStateLiveDataBalanceState0_0 = null;
      boolean Ru_prostor_ui_features_balance_BalanceVMIsReplenishablejavaLangObjectNull_0_0 = false;
      String vmCardCategoryJavaLangObjectNullGetVMCardCategoryValue0JavaLangObjectNullGetVMCardCategoryValue1_0 = null;
      String vmCurrentBalanceValueJavaLangObjectNullGetVMCurrentBalanceValue0JavaLangObjectNullGetVMCurrentBalanceValue1_0 = null;
      boolean vmIsButtonClickableValue_0 = false;
      String vmBtnFillTextJavaLangObjectNullGetVMBtnFillTextValue0JavaLangObjectNullGetVMBtnFillTextValue1_0 = null;
      int vmIsReplenishableValueAndroidViewViewGONEAndroidViewViewVISIBLEInt0_0 = 0;
      int vmIsEmailConfirmedValueAndroidViewViewGONEAndroidViewViewVISIBLEInt0_1 = 0;
      int vmIsEmailConfirmedValueAndroidViewViewGONEAndroidViewViewVISIBLEInt1_1 = 0;
      String vmCardUidJavaLangObjectNullGetVMCardUidValue0JavaLangObjectNullGetVMCardUidValue1ToUpperCaseJavaLangString0_0 = null;
      // Bits 1, 2 and 4 are all covered by mask 7 and lead to the same recomputation of every
      // value.
      if ((dirtyFlags & 7L) != 0L) {
         if (vm != null) {
            vmStateLiveDataBalanceState0_0 = vm.state;
         }

         // Slot 0 tracks the current state LiveData. A different LiveData after setVm takes over
         // the slot, and a null vm leaves nothing observed. Observation also depends on a
         // lifecycle owner being set on the binding.
         this.updateLiveDataRegistration(0, vmStateLiveDataBalanceState0_0);
         // A LiveData with no value yet yields null, and the whole ui chain then keeps its
         // defaults.
         BalanceState StateGetValue = vmStateLiveDataBalanceState0_0 != null ? (BalanceState)vmStateLiveDataBalanceState0_0.getValue() : null;
         BalanceUi UiUiJavaLangObjectNullStateGetValueUiJavaLangObjectNullStateGetValueUi0_1 = StateGetValue != null ? StateGetValue.ui : null;
         boolean UiCommissionVisibleUiJavaLangObjectNullUiJavaLangObjectNullUiCommissionVisibleJavaLangObjectNull20_2 = false;
         String UiBtnFillTextUiJavaLangObjectNullUiJavaLangObjectNullUiBtnFillTextJavaLangObjectNull21_1 = null;
         boolean UiIsReplenishablejavaLangObjectNullUiJavaLangObjectNullUiIsReplenishableJavaLangObjectNull22_1 = false;
         Boolean UiIsEmailConfirmedValueUiJavaLangObjectNullUiJavaLangObjectNullUiIsEmailConfirmedValueJavaLangObjectNull100_1 = null;
         boolean UiIsButtonClickableValueUiJavaLangObjectNullUiJavaLangObjectNullUiIsButtonClickableValueJavaLangObjectNull41_1 = false;
         String UiCardBalanceTitleUiJavaLangObjectNullUiJavaLangObjectNullUiCardBalanceTitleJavaLangObjectNull32_1 = null;
         String UiGalvaRenTitleUiJavaLangObjectNullUiJavaLangObjectNullUiGalvaRenTitleJavaLangObjectNull12 = null;
         String UiCardUidUiJavaLangObjectNullUiJavaLangObjectNullUiCardUidJavaLangObjectNull52 = null;
         String UiCurrentBalanceValueUiJavaLangObjectNullUiJavaLangObjectNullUiCurrentBalanceValueJavaLangObjectNull62 = null;
         String UiCardCategoryUiJavaLangObjectNullUiJavaLangObjectNullUiCardCategoryJavaLangObjectNull92 = null;
         // If ui is null, the booleans stay false, the Boolean stays null and all texts stay null.
         if (UiUiJavaLangObjectNullStateGetValueUiJavaLangObjectNullStateGetValueUi0_1 != null) {
            UiCommissionVisibleUiJavaLangObjectNullUiJavaLangObjectNullUiCommissionVisibleJavaLangObjectNull20_2 = UiUiJavaLangObjectNullStateGetValueUiJavaLangObjectNullStateGetValueUi0_1.commissionVisible;
            UiBtnFillTextUiJavaLangObjectNullUiJavaLangObjectNullUiBtnFillTextJavaLangObjectNull21_1 = UiUiJavaLangObjectNullStateGetValueUiJavaLangObjectNullStateGetValueUi0_1.btnFillText;
            UiIsReplenishablejavaLangObjectNullUiJavaLangObjectNullUiIsReplenishableJavaLangObjectNull22_1 = UiUiJavaLangObjectNullStateGetValueUiJavaLangObjectNullStateGetValueUi0_1.isReplenishable;
            UiIsEmailConfirmedValueUiJavaLangObjectNullUiJavaLangObjectNullUiIsEmailConfirmedValueJavaLangObjectNull100_1 = UiUiJavaLangObjectNullStateGetValueUiJavaLangObjectNullStateGetValueUi0_1.isEmailConfirmed;
            UiIsButtonClickableValueUiJavaLangObjectNullUiJavaLangObjectNullUiIsButtonClickableValueJavaLangObjectNull41_1 = UiUiJavaLangObjectNullStateGetValueUiJavaLangObjectNullStateGetValueUi0_1.isButtonClickable;
            UiCardBalanceTitleUiJavaLangObjectNullUiJavaLangObjectNullUiCardBalanceTitleJavaLangObjectNull32_1 = UiUiJavaLangObjectNullStateGetValueUiJavaLangObjectNullStateGetValueUi0_1.cardBalanceTitle;
            UiGalvaRenTitleUiJavaLangObjectNullUiJavaLangObjectNullUiGalvaRenTitleJavaLangObjectNull12 = UiUiJavaLangObjectNullStateGetValueUiJavaLangObjectNullStateGetValueUi0_1.galvaRenTitle;
            UiCardUidUiJavaLangObjectNullUiJavaLangObjectNullUiCardUidJavaLangObjectNull52 = UiUiJavaLangObjectNullStateGetValueUiJavaLangObjectNullStateGetValueUi0_1.cardUid;
            UiCurrentBalanceValueUiJavaLangObjectNullUiJavaLangObjectNullUiCurrentBalanceValueJavaLangObjectNull62 = UiUiJavaLangObjectNullStateGetValueUiJavaLangObjectNullStateGetValueUi0_1.currentBalanceValue;
            UiCardCategoryUiJavaLangObjectNullUiJavaLangObjectNullUiCardCategoryJavaLangObjectNull92 = UiUiJavaLangObjectNullStateGetValueUiJavaLangObjectNullStateGetValueUi0_1.cardCategory;
         }

         if ((dirtyFlags & 7L) != 0L) {
            if (UiCommissionVisibleUiJavaLangObjectNullUiJavaLangObjectNullUiCommissionVisibleJavaLangObjectNull20_2) {
               dirtyFlags |= 16L;
            } else {
               dirtyFlags |= 8L;
            }
         }

         if ((dirtyFlags & 7L) != 0L) {
            if (UiIsReplenishablejavaLangObjectNullUiJavaLangObjectNullUiIsReplenishableJavaLangObjectNull22_1) {
               dirtyFlags |= 64L;
            } else {
               dirtyFlags |= 32L;
            }
         }

         // 0 is View.VISIBLE and 8 is View.GONE. commissionVisible controls tvPayCommission, and
         // isReplenishable controls both chipgroupSums and tvPayCommissionText.
         vmCommissionVisibilityJavaLangObjectNullGetVMCommissionVisibilityValueAndroidViewViewGONEAndroidViewViewVISIBLE0Int0 = UiCommissionVisibleUiJavaLangObjectNullUiJavaLangObjectNullUiCommissionVisibleJavaLangObjectNull20_2 ? 0 : 8;
         vmIsReplenishableValueAndroidViewViewGONEAndroidViewViewVISIBLEInt0_0 = UiIsReplenishablejavaLangObjectNullUiJavaLangObjectNullUiIsReplenishableJavaLangObjectNull22_1 ? 0 : 8;
         // A null isEmailConfirmed unboxes to false, which the negation below turns into the
         // unconfirmed layout.
         vmIsEmailConfirmedJavaLangObjectNullGetVMIsEmailConfirmedValue0_1 = ViewDataBinding.safeUnbox(UiIsEmailConfirmedValueUiJavaLangObjectNullUiJavaLangObjectNullUiIsEmailConfirmedValueJavaLangObjectNull100_1);
         // Upper-casing uses the default locale and is skipped for a null uid, which then clears
         // the text.
         vmCardUidJavaLangObjectNullGetVMCardUidValue0JavaLangObjectNullGetVMCardUidValue1ToUpperCaseJavaLangString0_0 = UiCardUidUiJavaLangObjectNullUiJavaLangObjectNullUiCardUidJavaLangObjectNull52 != null ? UiCardUidUiJavaLangObjectNullUiJavaLangObjectNullUiCardUidJavaLangObjectNull52.toUpperCase() : null;
         // A worked case: if isEmailConfirmed is FALSE, this is true, so btnConfirmSum and tvLimit
         // get 0 (VISIBLE) and btnCancelEnterSum gets 8 (GONE). TRUE gives the reverse.
         Ru_prostor_ui_features_balance_BalanceVMIsReplenishablejavaLangObjectNull_0_0 = !vmIsEmailConfirmedJavaLangObjectNullGetVMIsEmailConfirmedValue0_1;
         if ((dirtyFlags & 7L) != 0L) {
            if (Ru_prostor_ui_features_balance_BalanceVMIsReplenishablejavaLangObjectNull_0_0) {
               dirtyFlags |= 256L;
               dirtyFlags |= 1024L;
            } else {
               dirtyFlags |= 128L;
               dirtyFlags |= 512L;
            }
         }

         vmIsEmailConfirmedValueAndroidViewViewGONEAndroidViewViewVISIBLEInt0_1 = Ru_prostor_ui_features_balance_BalanceVMIsReplenishablejavaLangObjectNull_0_0 ? 0 : 8;
         vmIsEmailConfirmedValueAndroidViewViewGONEAndroidViewViewVISIBLEInt1_1 = Ru_prostor_ui_features_balance_BalanceVMIsReplenishablejavaLangObjectNull_0_0 ? 8 : 0;
         vmBtnFillTextJavaLangObjectNullGetVMBtnFillTextValue0JavaLangObjectNullGetVMBtnFillTextValue1_0 = UiBtnFillTextUiJavaLangObjectNullUiJavaLangObjectNullUiBtnFillTextJavaLangObjectNull21_1;
         vmIsButtonClickableValue_0 = UiIsButtonClickableValueUiJavaLangObjectNullUiJavaLangObjectNullUiIsButtonClickableValueJavaLangObjectNull41_1;
         vmCardBalanceTitleJavaLangObjectNullGetVMCardBalanceTitleValue0JavaLangObjectNullGetVMCardBalanceTitleValue1_0 = UiCardBalanceTitleUiJavaLangObjectNullUiJavaLangObjectNullUiCardBalanceTitleJavaLangObjectNull32_1;
         vmGalvaRenTitleJavaLangObjectNullGetVMGalvaRenTitleValue0JavaLangObjectNullGetVMGalvaRenTitleValue1_0 = UiGalvaRenTitleUiJavaLangObjectNullUiJavaLangObjectNullUiGalvaRenTitleJavaLangObjectNull12;
         vmCurrentBalanceValueJavaLangObjectNullGetVMCurrentBalanceValue0JavaLangObjectNullGetVMCurrentBalanceValue1_0 = UiCurrentBalanceValueUiJavaLangObjectNullUiJavaLangObjectNullUiCurrentBalanceValueJavaLangObjectNull62;
         vmCardCategoryJavaLangObjectNullGetVMCardCategoryValue0JavaLangObjectNullGetVMCardCategoryValue1_0 = UiCardCategoryUiJavaLangObjectNullUiJavaLangObjectNullUiCardCategoryJavaLangObjectNull92;
      }

      // listeners are attached only on a full rebind
      if ((dirtyFlags & 4L) != 0L) {
         // The listeners read this.mVm at event time, so setVm alone, which leaves bit 4 clear,
         // needs no reattachment.
         this.btnConfirmSum.setOnClickListener(this.clickListenerSecond);
         // Id 6 here sends taps to onFillTap, while btnConfirmSum above uses id 7 for
         // onConfirmEmailTap.
         this.btnCancelEnterSum.setOnClickListener(this.clickListenerFirst);
         // chip1 to chip5 pass 100, 250, 500, 1000 and 1500 to setChip. chip6 has no listener and
         // only its clickability is bound.
         this.chip1.setOnCheckedChangeListener(this.checkListenerFirst);
         this.chip2.setOnCheckedChangeListener(this.checkListenerSecond);
         this.chip3.setOnCheckedChangeListener(this.checkListenerThird);
         this.chip4.setOnCheckedChangeListener(this.checkListenerFourth);
         this.chip5.setOnCheckedChangeListener(this.checkListenerFifth);
      }

      // Runs whenever the read block ran, so a state change alone still rewrites all bound views.
      if ((dirtyFlags & 7L) != 0L) {
         this.btnConfirmSum.setVisibility(vmIsEmailConfirmedValueAndroidViewViewGONEAndroidViewViewVISIBLEInt0_1);
         // The adapter's setText leaves the view untouched when the text is unchanged. The button
         // text is btnFillText.
         TextViewBindingAdapter.setText(this.btnCancelEnterSum, vmBtnFillTextJavaLangObjectNullGetVMBtnFillTextValue0JavaLangObjectNullGetVMBtnFillTextValue1_0);
         this.btnCancelEnterSum.setVisibility(vmIsEmailConfirmedValueAndroidViewViewGONEAndroidViewViewVISIBLEInt1_1);
         // isButtonClickable only changes whether chip6 accepts clicks; its visibility and check
         // state are left alone.
         this.chip6.setClickable(vmIsButtonClickableValue_0);
         this.chipgroupSums.setVisibility(vmIsReplenishableValueAndroidViewViewGONEAndroidViewViewVISIBLEInt0_0);
         // A direct TextView.setText, so the balance text is set again on each pass even if equal.
         this.tvAvailableSum.setText(vmCurrentBalanceValueJavaLangObjectNullGetVMCurrentBalanceValue0JavaLangObjectNullGetVMCurrentBalanceValue1_0);
         TextViewBindingAdapter.setText(this.tvCashbackTitle, vmGalvaRenTitleJavaLangObjectNullGetVMGalvaRenTitleValue0JavaLangObjectNullGetVMGalvaRenTitleValue1_0);
         TextViewBindingAdapter.setText(this.tvDescription, vmCardBalanceTitleJavaLangObjectNullGetVMCardBalanceTitleValue0JavaLangObjectNullGetVMCardBalanceTitleValue1_0);
         TextViewBindingAdapter.setText(this.tvEnterAmountTxt1, vmCardCategoryJavaLangObjectNullGetVMCardCategoryValue0JavaLangObjectNullGetVMCardCategoryValue1_0);
         this.tvLimit.setVisibility(vmIsEmailConfirmedValueAndroidViewViewGONEAndroidViewViewVISIBLEInt0_1);
         this.tvPayCommission.setVisibility(vmCommissionVisibilityJavaLangObjectNullGetVMCommissionVisibilityValueAndroidViewViewGONEAndroidViewViewVISIBLE0Int0);
         this.tvPayCommissionText.setVisibility(vmIsReplenishableValueAndroidViewViewGONEAndroidViewViewVISIBLEInt0_0);
         // In this layout, the upper-cased card uid is written to tvEnteredSum.
         TextViewBindingAdapter.setText(this.tvEnteredSum, vmCardUidJavaLangObjectNullGetVMCardUidValue0JavaLangObjectNullGetVMCardUidValue1ToUpperCaseJavaLangString0_0);
      }

   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this){
         // Any nonzero bit means a pass is owed. This holds from construction until the first
         // executeBindings, and after each setter or state change.
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this){
         // Overwrites any pending bits 1 and 2. Because bit 4 sits inside mask 7, the next pass
         // still recomputes all values and attaches the listeners.
         this.dirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      if (localFieldId != 0) {
         // Only slot 0, holding the state LiveData, is registered, so other slots are rejected.
         return false;
      }
      LiveData state = (LiveData)object;
      // LiveData value changes arrive as fieldId 0. Marking bit 1 and returning true is enough,
      // because ViewDataBinding requests the rebind when this returns true.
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
      // Only the dirty bit is set under the lock; the field write itself is not.
      this.mVm = Vm;
      synchronized(this){
         this.dirtyFlags |= 2L;
      }
      // Announces property id 13 to this binding's callbacks. The scheduled pass then moves slot 0
      // onto the new view model's state.
      this.notifyPropertyChanged(13);
      this.requestRebind();
   }

   @Override
   public final void onCheckedChange(int sourceId, boolean isChecked) {
      // Source ids 1 to 5 map to amounts 100, 250, 500, 1000 and 1500, and other ids are ignored.
      // The event is dropped while mVm is null; for example, unchecking chip4 calls setChip(false,
      // 1000).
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
      // Id 6 calls onFillTap and id 7 calls onConfirmEmailTap. Both are dropped when no view model
      // is set.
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
