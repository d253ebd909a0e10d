/*
 * Base type for a card row layout: holds the delete button, bank logo and card number views handed
 * in by a concrete subclass, plus the bound card, which subclasses update through setBankCard.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import state2.PaymentState2;

public abstract class BankCardBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public final Button deleteButton;
    public final ImageView bankLogo;
    public final TextView cardNumber;
    public PaymentState2.BankCard bankCard;

    static {
        DEFAULT_VALUE = 0;
    }

    public BankCardBinding(Object _bindingComponent, View _root,
        Button deleteButton, ImageView bankLogo, TextView cardNumber) {
        // The 0 is the base's count of observable local fields; this layout watches none.
        super(_bindingComponent, _root, 0);
        this.deleteButton = deleteButton;
        this.bankLogo = bankLogo;
        this.cardNumber = cardNumber;
    }

    public abstract void setBankCard(PaymentState2.BankCard bankCard);
}
