/*
 * Binds a HistoryRVItem to a history row. setItem stores the item and marks bit 1, invalidateAll
 * marks bit 2, and executeBindings copies the item's icon, amount with its text color, upper-cased
 * card uid and date onto four views. Nothing is observed, so a changed item shows only after
 * setItem is called again.
 */
package ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.solsatro.R;
import ru.solsatro.ui.entities.recycler_view_items.HistoryRVItem;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class HistoryItemBindingImpl2 extends HistoryItemBindingBase {
   public long dirtyFlags = -1L;

   public HistoryItemBindingImpl2(DataBindingComponent bindingComponent, View root) {
      // Five slots with no id map: every view is found by its binding tag, with the root layout in
      // slot 0.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
   }

   private HistoryItemBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] views) {
      super(bindingComponent, root, (ImageView)views[1], (TextView)views[4], (TextView)views[3], (TextView)views[2]);
      // Clears the tags that located the views, including the root ConstraintLayout's, which is
      // not passed to the base.
      this.icon.setTag(null);
      ((ConstraintLayout)views[0]).setTag(null);
      this.amountView.setTag(null);
      this.cardUidView.setTag(null);
      this.dateView.setTag(null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      // Taking and zeroing the flags under the lock lets a setItem during this pass schedule
      // another.
      synchronized(this){ dirtyFlags = this.dirtyFlags; this.dirtyFlags = 0L; }

      HistoryRVItem item = this.item;
      Drawable itemGetImageResourceItemJavaLangObjectNullGetImageResource0 = null;
      String itemCardUidItemJavaLangObjectNullGetCardUid0ToUpperCaseJavaLangString0 = null;
      int itemGetTextColorResourceItemJavaLangObjectNullGetTextColorResource0 = 0;
      String itemGetAmountItemJavaLangObjectNullGetAmount0 = null;
      String itemGetDateItemJavaLangObjectNullGetDate0 = null;
      // Bit 1 comes from setItem and bit 2 from invalidateAll. With a null item, every value stays
      // null or 0, which clears the icon and all three texts.
      if ((dirtyFlags & 3L) != 0L) {
         if (item != null) {
            itemGetImageResourceItemJavaLangObjectNullGetImageResource0 = item.getImageResource();
            itemGetAmountItemJavaLangObjectNullGetAmount0 = item.getAmount();
            itemCardUidItemJavaLangObjectNullGetCardUid0ToUpperCaseJavaLangString0 = item.getCardUid();
            itemGetTextColorResourceItemJavaLangObjectNullGetTextColorResource0 = item.getTextColorResource();
            itemGetDateItemJavaLangObjectNullGetDate0 = item.getDate();
         }

         // Upper-cased in place after the null check; a uid of "ab12" shows as "AB12".
         if (itemCardUidItemJavaLangObjectNullGetCardUid0ToUpperCaseJavaLangString0 != null) {
            itemCardUidItemJavaLangObjectNullGetCardUid0ToUpperCaseJavaLangString0 = itemCardUidItemJavaLangObjectNullGetCardUid0ToUpperCaseJavaLangString0.toUpperCase();
         }
      }

      if ((dirtyFlags & 3L) != 0L) {
         this.icon.setImageDrawable(itemGetImageResourceItemJavaLangObjectNullGetImageResource0);
         TextViewBindingAdapter.setText(this.amountView, itemGetAmountItemJavaLangObjectNullGetAmount0);
         // setTextColor takes an ARGB color int. The null-item default of 0 makes the amount text
         // fully transparent.
         this.amountView.setTextColor(itemGetTextColorResourceItemJavaLangObjectNullGetTextColorResource0);
         TextViewBindingAdapter.setText(this.cardUidView, itemCardUidItemJavaLangObjectNullGetCardUid0ToUpperCaseJavaLangString0);
         TextViewBindingAdapter.setText(this.dateView, itemGetDateItemJavaLangObjectNullGetDate0);
      }

   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this){
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this){
         // Assigns rather than ORs, but bit 2 is inside mask 3, so the next pass still rebinds
         // every view.
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields are registered, so a field change never triggers a rebind.
      return false;
   }

   @Override
   public final void setItem(HistoryRVItem Item) {
      this.item = Item;
      synchronized(this){
         this.dirtyFlags |= 1L;
      }
      // Property id 7 is announced to this binding's callbacks before the rebind is scheduled.
      this.notifyPropertyChanged(7);
      this.requestRebind();
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids in this build: every variable is set through its own setter.
        return false;
    }
}
