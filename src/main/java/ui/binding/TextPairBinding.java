package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.cardlist.ui.CardList;

/**
 * Base for two-line text bindings of a CardList.Item. It passes zero local observable slots, so
 * subclasses observe nothing.
 */
public abstract class TextPairBinding extends ViewDataBinding {
   public final TextView primaryText;

   public abstract void setState(CardList.Item state);

   public final TextView secondaryText;
   public CardList.Item state;

   public TextPairBinding(Object bindingComponent, View root, TextView primaryText, TextView secondaryText) {
      super(bindingComponent, root, 0);
      this.primaryText = primaryText;
      this.secondaryText = secondaryText;
   }
}
