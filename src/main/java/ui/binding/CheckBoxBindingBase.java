/*
 * Holds the CheckBox reference for a checkbox layout binding; the zero passed to super registers
 * no observable fields.
 */
package ui.binding;

import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.ViewDataBinding;

public abstract class CheckBoxBindingBase extends ViewDataBinding {

    public final CheckBox checkBox;

    public CheckBoxBindingBase(Object _bindingComponent, View root, CheckBox cB) {
        super(_bindingComponent, root, 0);
        this.checkBox = cB;
    }
}
