/*
 * Binds one HistoryRVItem to a history row, filling the icon, amount text and color, upper-cased
 * card uid and date. setItem stores the item, sets 0x1 and requests a rebind, while invalidateAll
 * sets 0x2. executeBindings takes and clears the bits under the lock, and when either is set it
 * reads the five properties and writes all views. With no item the views receive null text, a null
 * drawable and color 0, so nothing from a recycled row is left behind.
 */
package ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ru.solsatro.R;

public final class HistoryItemBindingImpl extends HistoryItemBindingBase {

  public HistoryItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // All used views are tagged, so no id map is passed. Five slots hold the root and four views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
  }
  private HistoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    // mapBindings needed these tags only to find the views, so they are cleared afterwards.
    this.icon.setTag(null);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    this.amountView.setTag(null);
    this.cardUidView.setTag(null);
    this.dateView.setTag(null);
    // Lets DataBindingUtil.getBinding(root) find this instance.
    root.setTag(R.id.dataBinding, this);
    // Sets 0x2 so the first pass writes every view even with no item yet.
    invalidateAll();
  }
  public long mDirtyFlags = -1L;
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning rather than OR-ing drops an earlier 0x1, which is harmless because 0x2 already
        // passes the 0x3 check.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }

    return false;
  }
  
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Zeroing inside the lock means a setItem during the pass is caught by the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    int itemTextColorResource = 0;
    java.lang.String itemAmount = null;
    java.lang.String itemDate = null;
    java.lang.String itemCardUid = null;
    java.lang.String itemCardUidToUpperCase = null;
    android.graphics.drawable.Drawable itemImageResource = null;
    ru.solsatro.ui.entities.recycler_view_items.HistoryRVItem item = this.item;

    // The row has one variable, so either bit causes the same full read and write.
    if ((dirtyFlags & 0x3L) != 0) {


        // Values are read through getters at bind time, so edits inside the same item appear only
        // after setItem or invalidateAll.
        if (item != null) {
            // read item.textColorResource
            itemTextColorResource = item.getTextColorResource();
            // read item.amount
            itemAmount = item.getAmount();
            // read item.date
            itemDate = item.getDate();
            // read item.cardUid
            itemCardUid = item.getCardUid();
            // read item.imageResource
            itemImageResource = item.getImageResource();
        }


        // toUpperCase() follows the default locale, and a null uid leaves the text null.
        if (itemCardUid != null) {
            // read item.cardUid.toUpperCase()
            itemCardUidToUpperCase = itemCardUid.toUpperCase();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // A null drawable leaves the icon empty.
        this.icon.setImageDrawable(itemImageResource);
        TextViewBindingAdapter.setText(this.amountView, itemAmount);
        // The value is used as an ARGB color. With no item it is 0, which is transparent.
        this.amountView.setTextColor(itemTextColorResource);
        TextViewBindingAdapter.setText(this.cardUidView, itemCardUidToUpperCase);
        TextViewBindingAdapter.setText(this.dateView, itemDate);
    }
  }

  @Override
  public void setItem(ru.solsatro.ui.entities.recycler_view_items.HistoryRVItem Item) {
    this.item = Item;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Property id 7 is reported for item, then the rebind is scheduled.
    notifyPropertyChanged(7);
    super.requestRebind();
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so every id returns false.
    return false;
  }
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids in this build: every variable is set through its own setter.
        return false;
    }
}
