/*
 * Holds a history row's icon, amount, card uid and date views together with the current
 * HistoryRVItem. The views are fixed at construction, and the item changes through setItem, which
 * the subclass implements to also schedule a rebind.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ru.solsatro.ui.entities.recycler_view_items.HistoryRVItem;

public abstract class HistoryItemBindingBase extends ViewDataBinding {

    public final ImageView icon;
    public final TextView amountView;
    public final TextView cardUidView;
    public final TextView dateView;
    public HistoryRVItem item;

    public HistoryItemBindingBase(Object bindingComponent, View root
        , ImageView icon, TextView amountView, TextView cardUidView, TextView dateView
        ) {
        super(bindingComponent, root, 0);
        this.icon = icon;
        this.amountView = amountView;
        this.cardUidView = cardUidView;
        this.dateView = dateView;
    }

    /**
     * Passed to the superclass as the count of observed fields: none.
     */
    public static final int sViewIndex = 0;

    public abstract void setItem(HistoryRVItem item);
}
