/*
 * Shows one transaction in a row: setTransaction stores the item, sets dirty bit 1 and requests a
 * rebind. executeBindings then formats the amount through a string resource, upper-cases the card
 * uid as the category, and writes the date as the description. invalidateAll sets bit 2 for a full
 * pass, and both bits lead to the same three text updates.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.cardlist.ui.CardListItem;
import ru.solsatro.R;

public final class TransactionItemBindingImpl extends TransactionItemBinding {

    public long dirtyFlags;

    public TransactionItemBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        // No id map is given: the root and the three text views are all found through binding
        // tags.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 4, null, null));
    }

    private TransactionItemBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, (TextView) bindings[3], (TextView) bindings[2],
            (TextView) bindings[1]);

        // Set in the constructor because the field has no initializer and would start at 0;
        // invalidateAll then narrows it to 2.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(
            null);
        this.amountView.setTag(null);
        this.categoryView.setTag(null);
        this.descriptionView.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {

        long dirtyFlags = 0;
        String dateTime = null;
        String type = null;
        String amount = null;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        CardListItem.TransactionItem transactionItem = this.transaction;

        if ((dirtyFlags & 3) != 0L) {
            // Starts at 0 so a null item still formats an amount, while the date and category stay
            // null.
            int transactionAmount = 0;

            if (transactionItem != null) {
                transactionAmount = transactionItem.amount;
                dateTime = transactionItem.date;
                type = transactionItem.cardUid;
            }

            // The int amount is the format argument; for example, an item with amount 250 formats
            // the resource with 250.
            amount = this.amountView.getResources().getString(
                    R.string.support_dialog_transaction_RV_amount, transactionAmount);

            if (type != null) {
                // Upper-cased with the default locale; a null uid skips this step and the category
                // view is cleared.
                type = type.toUpperCase();
            }
        }

        if ((dirtyFlags & 3) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountView, amount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryView, type);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, dateTime);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object object, int i1) {
        return false;
    }

    @Override
    public final void setTransaction(CardListItem.TransactionItem transaction) {
        this.transaction = transaction;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(12);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids in this build: every variable is set through its own setter.
        return false;
    }
}
