/*
 * Fills one history row from a HistoryRVItem. setItem stores the item and marks bit 0x1, and
 * invalidateAll marks bit 0x2. executeBindings reads the item's icon, amount, amount color, card
 * uid and date and writes them into the views. Nothing is observed, so edits to an item show only
 * after setItem or invalidateAll. setVariable accepts no id, so the item can only be set through
 * setItem.
 */
package ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import ru.solsatro.R;

final public class HistoryItemBinding extends HistoryItemBindingBase {

    public long dirtyFlags = -1;

    public HistoryItemBinding(DataBindingComponent bindingComponent, View root) {
        // Asks for five slots: the root layout in slot 0, then the icon, date, card uid and amount
        // views in slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private HistoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[2]);
        this.icon.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.amountView.setTag(null);
        this.cardUidView.setTag(null);
        this.dateView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is inside the 0x3 mask, so a full invalidation rewrites every view even with
                // no item set.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setItem(ru.solsatro.ui.entities.recycler_view_items.HistoryRVItem Item) {
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies property listeners with id 7 before the rebind is requested.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so an item set during the pass triggers
        // another one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ru.solsatro.ui.entities.recycler_view_items.HistoryRVItem item = this.item;
        java.lang.String itemAmount = null;
        android.graphics.drawable.Drawable itemImageResource = null;
        int itemTextColorResource = 0;
        java.lang.String itemCardUidUpper = null;
        java.lang.String itemDate = null;
        java.lang.String itemCardUid = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item the icon drawable and all texts are null and the color stays 0.
                // As an ARGB value, 0 is fully transparent.
                if (item != null) {
                    // read item.imageResource
                    itemImageResource = item.getImageResource();
                    // read item.amount
                    itemAmount = item.getAmount();
                    // read item.cardUid
                    itemCardUid = item.getCardUid();
                    // read item.textColorResource
                    itemTextColorResource = item.getTextColorResource();
                    // read item.date
                    itemDate = item.getDate();
                }

                // The card uid is uppercased for display, so "ab12" becomes "AB12".
                if (itemCardUid != null) {
                    // read item.cardUid.toUpperCase()
                    itemCardUidUpper = itemCardUid.toUpperCase();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The item supplies a Drawable, which is set directly. Its color value goes straight
            // to setTextColor, which takes an ARGB color.
            this.icon.setImageDrawable(itemImageResource);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountView, itemAmount);
            this.amountView.setTextColor(itemTextColorResource);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardUidView, itemCardUidUpper);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, itemDate);
        }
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
