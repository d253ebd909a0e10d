/*
 * Abstract binding with a single text view and a Category model, which subclasses set through
 * setModel.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import models.Category;

public abstract class TextBindingBase extends ViewDataBinding {
    public final TextView textView;

    public Category mModel;

    public TextBindingBase(Object component, View root, TextView textView) {
        super(component, root, 0);
        this.textView = textView;
    }

    public abstract void setModel(Category model);

}
