package app.textinput;

import android.view.View;

import ru.solsatro.ui.features.balance.BalanceVM;

/**
 * Click listener whose action is chosen by kind. Kind 1 is the balance screen's "other amount"
 * chip, kind 2 the bank cards' SBP row.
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
            case 2:
                // The bank cards' SBP row (ValviLioAdapter): pay by SBP.
                ((ui.adapter.ValviLioAdapter) target).clickListener.onRetry();
                break;
            default:
                break;
        }
    }
}
