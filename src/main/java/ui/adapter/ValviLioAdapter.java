/*
 * Adapter whose rows map one to one onto the items list. getItemViewType turns each item's
 * PaymentState2 into one of five codes. onCreateViewHolder inflates that code's layout into a bare
 * ItemViewHolder. onBindViewHolder looks up the data binding again from the row view and fills it.
 * Its click handlers keep a reference to this adapter, so clicks reach the PaymentView held in
 * clickListener.
 */
package ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.textinput.ClickHandler;
import app.textinput.EndIconClickListener;

import app.ui.util.AppUtils;

import ru.solsatro.R;
import ru.solsatro.ui.entities.recycler_view_items.ValviLioRVItem;

import state2.PaymentState2;
import state2.PaymentView;

import ui.binding.ActionBinding;
import ui.binding.BankCardBinding;
import ui.binding.CardTitleBindingBase;
import ui.binding.RootBindingBase;
import ui.binding.TextViewBinding;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.EmptyList;

/**
 * Shows one row per ValviLioRVItem, choosing the layout by the PaymentState2 subtype of its
 * model.
 */
public final class ValviLioAdapter extends RecyclerView.Adapter {
    /**
     * Bank card rows reach this through ClickListener: a row tap calls showAmount and a delete tap
     * calls showMessage2, each with the card's cardUID.
     */
    public final PaymentView clickListener;
    /**
     * Starts as the shared empty list; getItemCount, getItemViewType and onBindViewHolder all
     * index this list directly by adapter position.
     */
    public List<ValviLioRVItem> items;
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; the two
     * must stay in step, since an unknown code there throws.
     */
    private static final int SBP_PAY_VIEW = 0;
    private static final int PROCESSING_VIEW = 1;
    private static final int BANK_CARD_VIEW = 2;
    private static final int ADD_NEW_BANK_CARD_VIEW = 3;
    private static final int END_SUM_INFO_VIEW = 4;

    public ValviLioAdapter(PaymentView clickListener) {
        super();
        AppUtils.checkParameterNotNull(clickListener, "onBankCardClickListener");

        this.clickListener = clickListener;
        this.items = EmptyList.INSTANCE;
    }

    /**
     * Holds only the inflated row view; each bind fetches its binding from itemView rather than
     * caching it here.
     */
    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The first matching subtype decides; for example a BankCard model yields code 2, which
        // onCreateViewHolder inflates as linked_bank_cards_item.
        final PaymentState2 model = items.get(position).getLinkedBankCardModel();
        final int viewType;

        if (model instanceof PaymentState2.SbpPay) {
            viewType = SBP_PAY_VIEW;
        } else if (model instanceof PaymentState2.Processing) {
            viewType = PROCESSING_VIEW;
        } else if (model instanceof PaymentState2.BankCard) {
            viewType = BANK_CARD_VIEW;
        } else if (model instanceof PaymentState2.Idle) {
            viewType = ADD_NEW_BANK_CARD_VIEW;
        } else {
            // A model of none of the five subtypes, null included, throws
            // NoWhenBranchMatchedException.
            if (!(model instanceof PaymentState2.EndSumInfo)) {
                throw new NoWhenBranchMatchedException();
            }
            viewType = END_SUM_INFO_VIEW;
        }
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AppUtils.checkParameterNotNull(parent, "parent");
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View inflate;
        final ItemViewHolder holder;

        switch (viewType) {
            case SBP_PAY_VIEW:
                inflate = inflater.inflate(R.layout.linked_sbp_pay_item, parent, false);
                AppUtils.checkNotNullExpressionValue(inflate, "view");
                holder = new ItemViewHolder(inflate);
                break;
            case PROCESSING_VIEW:
                inflate = inflater.inflate(R.layout.commission_info_item, parent, false);
                AppUtils.checkNotNullExpressionValue(inflate, "view");
                holder = new ItemViewHolder(inflate);
                break;
            case BANK_CARD_VIEW:
                inflate = inflater.inflate(R.layout.linked_bank_cards_item, parent, false);
                AppUtils.checkNotNullExpressionValue(inflate, "view");
                holder = new ItemViewHolder(inflate);
                break;
            case ADD_NEW_BANK_CARD_VIEW:
                inflate = inflater.inflate(R.layout.linked_new_bank_card_item, parent, false);
                AppUtils.checkNotNullExpressionValue(inflate, "view");
                holder = new ItemViewHolder(inflate);
                break;
            case END_SUM_INFO_VIEW:
                inflate = inflater.inflate(R.layout.end_sum_info_item, parent, false);
                AppUtils.checkNotNullExpressionValue(inflate, "view");
                holder = new ItemViewHolder(inflate);
                break;
            // Unreachable through getItemViewType, which returns only codes 0 to 4.
            default:
                throw new IllegalArgumentException("Invalid view type");
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ItemViewHolder itemHolder = (ItemViewHolder) holder;
        final PaymentState2 model = items.get(position).getLinkedBankCardModel();
        final View.OnClickListener listener;
        final View button;

        if (model instanceof PaymentState2.SbpPay) {
            // The cast holds because the row was inflated from the layout chosen by the same model
            // subtype in getItemViewType.
            final CardTitleBindingBase binding = (CardTitleBindingBase) DataBindingUtil.bind(itemHolder.itemView);

            binding.setTitle((PaymentState2.SbpPay) model);
            button = binding.getRoot();
            listener = new ClickHandler(this, 2);
        } else if (model instanceof PaymentState2.Processing) {
            final RootBindingBase binding = (RootBindingBase) DataBindingUtil.bind(itemHolder.itemView);

            binding.bindViews();
            return;
        } else if (model instanceof PaymentState2.BankCard) {
            final PaymentState2.BankCard bankCard = (PaymentState2.BankCard) model;
            final BankCardBinding binding = (BankCardBinding) DataBindingUtil.bind(itemHolder.itemView);

            binding.setBankCard(bankCard);
            binding.bankLogo.setImageResource(bankCard.imageRes);
            // Row tap and delete tap are told apart by ClickListener's kind: 1 on the root view, 0
            // on the delete button.
            binding.getRoot().setOnClickListener(new ClickListener(this, bankCard, 1));
            binding.deleteButton.setOnClickListener(new ClickListener(this, bankCard, 0));
            return;
        } else if (model instanceof PaymentState2.Idle) {
            final ActionBinding binding = (ActionBinding) DataBindingUtil.bind(itemHolder.itemView);

            binding.bindActions();
            button = binding.getRoot();
            listener = new EndIconClickListener(this, 6);
        } else {
            // Unlike getItemViewType, an unrecognised model is left unbound here instead of
            // throwing.
            if (!(model instanceof PaymentState2.EndSumInfo)) {
                return;
            }
            final TextViewBinding binding = (TextViewBinding) DataBindingUtil.bind(itemHolder.itemView);

            binding.setState((PaymentState2.EndSumInfo) model);
            return;
        }
        // Only the SbpPay and Idle branches reach this line; all other branches return after
        // binding.
        button.setOnClickListener(listener);
    }
}
