package ui.adapter;

import android.view.View;

import app.ui.util.AppUtils;

import state2.PaymentState2;

/**
 * kind selects how owner and item are cast: 0 and 1 expect a ValviLioAdapter and a BankCard, any
 * other value a SupportItemListener and a SearchCardViewHolder.
 */
public final class ClickListener implements View.OnClickListener {
    public final Object owner, item;
    public final int kind;

    public ClickListener(Object owner, Object item, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                // A pairing that does not match kind throws ClassCastException here or in the
                // default branch.
                final ValviLioAdapter adapter = (ValviLioAdapter) owner;
                final PaymentState2.BankCard bankCard = (PaymentState2.BankCard) item;

                AppUtils.checkParameterNotNull(adapter, "this$0");
                AppUtils.checkParameterNotNull(bankCard, "$bankCard");
                adapter.clickListener.showMessage2(bankCard.cardUID);
                break;

            case 1:
                // Kind 1: the card row itself pays with this card (ValviLioFragment.showAmount).
                final ValviLioAdapter rowAdapter = (ValviLioAdapter) owner;
                final PaymentState2.BankCard rowCard = (PaymentState2.BankCard) item;

                rowAdapter.clickListener.showAmount(rowCard.cardUID);
                break;

            default:
                // Another version's support search row (SupportCardAction, a SearchCardViewHolder with
                // binding.searchInput and adapter.notifyEnabled); the current SupportAdapter wires that row
                // itself and builds no ClickListener of this kind:
                // final SupportItemListener onSupportItemClick = (SupportItemListener) owner;
                // final SupportAdapter.SupportViewHolder.SearchCardViewHolder searchCardViewHolder =
                //         (SupportAdapter.SupportViewHolder.SearchCardViewHolder) item;
                // final int searchCardItemViewType = SupportAdapter.SupportViewHolder.SearchCardViewHolder.typeId;
                //
                // AppUtils.checkParameterNotNull(onSupportItemClick, "$onSupportItemClick");
                // AppUtils.checkParameterNotNull(searchCardViewHolder, "this$0");
                // // Reads the search input at click time, not when the listener was created.
                // onSupportItemClick.onItemSelected(new SupportCardAction.CardSearchAction(
                //         searchCardViewHolder.binding.searchInput.getText().toString()));
                // // Set only after the search action has been dispatched.
                // searchCardViewHolder.adapter.notifyEnabled = true;
                break;
        }
    }
}
