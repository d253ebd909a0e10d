/*
 * Holds the title view and the current SbpPay title for the card binding. The subclass implements
 * setTitle to also schedule a rebind, and 0 is passed as the count of observed fields.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import state2.PaymentState2;

public abstract class CardTitleBindingBase extends ViewDataBinding {

    public final TextView titleView;
    public PaymentState2.SbpPay title;

    public CardTitleBindingBase(Object bindingComponent, View root
        , TextView titleView
        ) {
        super(bindingComponent, root, 0);
        this.titleView = titleView;
    }

    public static final int sViewIndex = 0;

    public abstract void setTitle(PaymentState2.SbpPay title);
}
