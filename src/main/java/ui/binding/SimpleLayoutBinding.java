/*
 * Base for layouts that bind no variables: it keeps the root ConstraintLayout, answers false to
 * every setVariable, and leaves refreshLayout to subclasses.
 */
package ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleLayoutBinding extends ViewDataBinding  {

    public static final int DEFAULT_VALUE;
    public final ConstraintLayout rootLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    public SimpleLayoutBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout) {
        // Zero watched local fields, since no data reaches this layout.
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
    }

    public abstract void refreshLayout();

    /** The layout declares no variables: nothing to set. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
