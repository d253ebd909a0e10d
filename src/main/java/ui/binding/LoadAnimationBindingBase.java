/*
 * Base binding for the load animation layout; it has no view fields, no variables and no observed
 * fields.
 */
package ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LoadAnimationBindingBase extends ViewDataBinding {

    public LoadAnimationBindingBase(Object component, View root) {
        super(component, root, 0);
    }
}
