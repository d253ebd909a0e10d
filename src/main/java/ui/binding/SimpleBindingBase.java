/*
 * Abstract binding with no views or variables of its own, whose subclasses supply bindViews.
 */
package ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleBindingBase extends ViewDataBinding {

    public SimpleBindingBase(Object component, View root) {
        super(component, root, 0);
    }

    public abstract void bindViews();


}
