/*
 * Base type for the email-confirmation layout, exposing only the confirm button and the root
 * ConstraintLayout to code that uses the binding.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConfirmEmailBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public final Button confirmButton;
    public final ConstraintLayout rootLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    public ConfirmEmailBinding(Object _bindingComponent, View _root,
        Button confirmButton, ConstraintLayout rootLayout) {
        // Zero observable local fields: nothing in this layout is watched.
        super(_bindingComponent, _root, 0);
        this.confirmButton = confirmButton;
        this.rootLayout = rootLayout;
    }

}
