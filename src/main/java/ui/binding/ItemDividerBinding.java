package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import models.Category;

/**
 * One chosen complaint category: its title in textView. Subclasses implement setModel.
 */
public abstract class ItemDividerBinding extends ViewDataBinding {
    public final TextView textView;

    public Category mModel;

    public ItemDividerBinding(Object bindingComponent, View root, TextView textView) {
        super(bindingComponent, root, 0);
        this.textView = textView;
    }

    public abstract void setModel(Category model);
}
