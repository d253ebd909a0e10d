package app.textinput;

import android.view.View;

import ru.solsatro.ui.features.balance.BalanceVM;

/**
 * Click listener whose action is chosen by kind. Kind 1 is the balance screen's "other amount"
 * chip.
 */
public final class ClickHandler implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public ClickHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                // With the button not clickable, the fragment's ToCancel branch opens the
                // other-amount dialog while this chip is checked.
                ((BalanceVM) target).onOtherAmountTap(false);
                break;
            default:
                break;
        }
    }
}
