/*
 * Base for a four-dot PIN indicator: it holds the dot views and the pinCode string, and lets the
 * library set pinCode by variable id through setVariable, which forwards to the abstract
 * setPinCode.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class PinCodeDotsBinding extends ViewDataBinding {
    /**
     * Written by the subclass's setPinCode and read in its executeBindings.
     */
    public String pinCode;
    public final View dot1View;
    public final View dot2View;
    public final View dot3View;
    public final View dot4View;
    public PinCodeDotsBinding(Object _bindingComponent, View _root, View dot1View, View dot2View, View dot3View, View dot4View) {
        super(_bindingComponent, _root, 0);
        this.dot1View = dot1View;
        this.dot2View = dot2View;
        this.dot3View = dot3View;
        this.dot4View = dot4View;
    }
    public abstract void setPinCode(@Nullable String pinCode);

    /** 8 is the pinCode variable, as setPinCode notifies it. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 8) {
            return false;
        }
        // A non-String value throws ClassCastException at this cast, while null passes through as
        // an empty pin code.
        setPinCode((String) variable);
        return true;
    }
}
