/*
 * Base binding holding one title TextView and a CategoryItem. Subclasses supply setData, and the 0
 * given to super means no observed fields.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.cardlist.ui.CardListItem.CategoryItem;

public abstract class AbstractDetailBinding extends ViewDataBinding {
  public CategoryItem detailItem;

  public final TextView titleView;

  public AbstractDetailBinding(Object _bindingComponent, View _root,
      TextView titleView) {
    super(_bindingComponent, _root, 0);
    this.titleView = titleView;
  }

  public abstract void setData(CategoryItem detailItem);
}
