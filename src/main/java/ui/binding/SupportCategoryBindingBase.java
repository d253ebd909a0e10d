/*
 * Abstract base binding for a single title TextView and a TableItem, with an abstract setVm for
 * subclasses; passing 0 to the superclass reserves no observable slots.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.cardlist.ui.CardListItem.TableItem;

public abstract class SupportCategoryBindingBase extends ViewDataBinding {
    public final TextView titleView;

    public TableItem vm;

    public SupportCategoryBindingBase(Object bindingComponent, View view, TextView titleView) {
        super(bindingComponent, view, 0);
        this.titleView = titleView;
    }

    public abstract void setVm(TableItem vm);
}
