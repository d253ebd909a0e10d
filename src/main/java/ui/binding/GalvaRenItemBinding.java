package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ru.solsatro.ui.entities.recycler_view_items.GalvaRenRVItem;

/**
 * Base for a linked card row: a title and a uid text view bound to a GalvaRenRVItem.
 */
public abstract class GalvaRenItemBinding extends ViewDataBinding {
    public static final int sLayoutId = 0;
    public GalvaRenRVItem mItem;
    public final TextView titleView;
    public final TextView uidView;

    public GalvaRenItemBinding(Object bindingComponent, View root
        , TextView titleView
        , TextView uidView
    ) {
        // 0 observed fields: the item is read directly and nothing in it is tracked.
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.uidView = uidView;
    }
    public abstract void setItem(GalvaRenRVItem item);

    /** Inflates R.layout.linked_cards_item through the mapper, which picks the Impl for the layout's folder. */
    public static GalvaRenItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, ru.solsatro.R.layout.linked_cards_item, root, attachToRoot);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 5 is the id the Impls pass to notifyPropertyChanged for this variable.
        if (variableId != 5) {
            return false;
        }
        setItem((GalvaRenRVItem) variable);
        return true;
    }
}
