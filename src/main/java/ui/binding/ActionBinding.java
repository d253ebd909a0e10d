/*
 * Abstract data binding base with no observed fields; subclasses supply bindActions.
 */
package ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActionBinding extends ViewDataBinding {
    public static final int sLayoutId = 0;

    public ActionBinding(Object bindingComponent, View root
        ) {
        super(bindingComponent, root, 0);
    }
    public abstract void bindActions();
}
