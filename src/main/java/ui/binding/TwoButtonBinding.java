/*
 * Abstract binding base that holds two buttons and observes no local fields; subclasses provide
 * setVm.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class TwoButtonBinding extends ViewDataBinding {
    public final Button firstButton;
    public final Button secondButton;
    public TwoButtonBinding(Object _bindingComponent, View _root, Button button4, Button button5) {
        super(_bindingComponent, _root, 0);
        this.firstButton = button4;
        this.secondButton = button5;
    }
    public abstract void setVm();
}
