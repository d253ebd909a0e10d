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
}
