/*
 * Base binding for a single-TextView layout carrying a PaymentState2.EndSumInfo value, which
 * subclasses store and apply through setState.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import state2.PaymentState2;

public abstract class TextViewBinding extends ViewDataBinding {
    public static final int bindingFlag = 0;
    public final TextView tvText;
    /**
     * Written by the subclass's setState; it is null until then.
     */
    public PaymentState2.EndSumInfo state;
    public TextViewBinding(Object _bindingComponent, View _root, TextView tvText) {
        // 0 local observable fields; the state object is not observed for changes.
        super(_bindingComponent, _root, 0);
        this.tvText = tvText;
    }
    public abstract void setState(@Nullable PaymentState2.EndSumInfo state);
}
