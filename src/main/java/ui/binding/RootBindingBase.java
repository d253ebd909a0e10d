package ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the commission_info_item binding (EmptyLayoutBindingImpl): a root with no bound views.
 */
public abstract class RootBindingBase extends ViewDataBinding {

    public RootBindingBase(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    public abstract void bindViews();

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids in this build, and this layout declares no variables.
        return false;
    }
}
