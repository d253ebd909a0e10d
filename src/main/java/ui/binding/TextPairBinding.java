package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.cardlist.ui.CardListItem;

/**
 * Base for two-line text bindings of a CardListItem.CardItem. It passes zero local observable slots, so
 * subclasses observe nothing.
 */
public abstract class TextPairBinding extends ViewDataBinding {
   public final TextView primaryText;

   public abstract void setState(CardListItem.CardItem state);

   public final TextView secondaryText;
   public CardListItem.CardItem state;

   public TextPairBinding(Object bindingComponent, View root, TextView primaryText, TextView secondaryText) {
      super(bindingComponent, root, 0);
      this.primaryText = primaryText;
      this.secondaryText = secondaryText;
   }
}
