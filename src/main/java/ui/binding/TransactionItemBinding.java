/*
 * Base type for a transaction row, holding three text views for amount, category and description,
 * plus the bound item that subclasses fill through setTransaction.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.cardlist.ui.CardListItem;

public abstract class TransactionItemBinding extends ViewDataBinding {

    public final TextView amountView;
    public final TextView categoryView;
    public final TextView descriptionView;
    /**
     * Not final: the subclass setter replaces it and marks the row dirty.
     */
    public CardListItem.TransactionItem transaction;

    public TransactionItemBinding(Object _bindingComponent, View _root, TextView amountView,
        TextView categoryView, TextView descriptionView) {
        super(_bindingComponent, _root, 0);
        this.amountView = amountView;
        this.categoryView = categoryView;
        this.descriptionView = descriptionView;
    }

    public abstract void setTransaction(CardListItem.TransactionItem transaction);
}
