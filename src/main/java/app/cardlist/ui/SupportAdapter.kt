/*
 * Shows a list of CardListItem rows in a RecyclerView, using each row's layout resource id as its
 * view type. setItems fills items, adding a checkbox row before cards or a skip row after
 * transactions, and then redraws the whole list. getItemViewType maps each item to a layout,
 * onCreateViewHolder inflates that layout and builds the matching holder, and onBindViewHolder
 * hands the item and the listener to that holder's bind. Each holder ignores items of any other
 * type and sends clicks to onItemSelected or onDismiss, while the linked-card holder reads and
 * writes the adapter's notifyEnabled flag.
 */
package app.cardlist.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import extensions.firstItem
import ru.solsatro.R
import ui.binding.TextPairBinding as SupportCardItemBinding
import ui.binding.AbstractDetailBinding as SupportCategoryItemBinding
import ui.binding.CheckBoxBindingBase as SupportCheckLinkedCardItemBinding
import ui.binding.TwoButtonBinding as SupportCheckSkipTransactionBinding
import ui.binding.EditTextBinding as SupportSearchCardItemBinding
import ui.binding.SupportCategoryBindingBase as SupportTableItemBinding
import ui.binding.TransactionItemBinding as SupportTransactionItemBinding

/**
 * The listener that every holder's click handlers report to is passed into bind on each call, not
 * stored in the holders.
 */
class SupportAdapter(
    private val onSupportItemClick: SupportItemListener<CardListItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The rows shown, in order, including any checkbox or skip row added by setItems;
     * getItemCount, getItemViewType and onBindViewHolder all index into it, and direct edits here
     * bypass notifyDataSetChanged.
     */
    val items = ArrayList<CardListItem>()

    val pendingItems = ArrayList<CardListItem>()

    /**
     * Starts true and is written only from the linked-card checkbox, which is set from it on every
     * bind; code outside the adapter can read it but not write it.
     */
    var notifyEnabled = true
        private set

    /**
     * viewType is the layout id from getItemViewType, so one id picks both the layout to inflate
     * and the holder to build; the search and linked-card holders also get this adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The binding is nullable here, and a null binding or a binding of another class makes the
        // matching cast below throw.
        val binding: ViewDataBinding? =
            DataBindingUtil.inflate(inflater, viewType, parent, false, null)

        return when (viewType) {
            R.layout.support_card_item -> SupportViewHolder.CardViewHolder(binding as SupportCardItemBinding)
            R.layout.support_transaction_item -> SupportViewHolder.TransactionViewHolder(binding as SupportTransactionItemBinding)
            R.layout.support_category_item -> SupportViewHolder.CategoryViewHolder(binding as SupportCategoryItemBinding)
            R.layout.support_search_card_item -> SupportViewHolder.SearchCardViewHolder(
                binding = (binding as SupportSearchCardItemBinding),
                adapter = this
            )
            R.layout.support_check_linked_card_item -> SupportViewHolder.LinkedCardViewHolder(
                binding = (binding as SupportCheckLinkedCardItemBinding),
                adapter = this
            )
            R.layout.support_table_item -> SupportViewHolder.TableViewHolder(binding as SupportTableItemBinding)
            R.layout.support_check_skip_transaction -> SupportViewHolder.CheckSkipViewHolder(binding as SupportCheckSkipTransactionBinding)
            else -> throw IllegalArgumentException("Error")
        }
    }

    /**
     * The cast holds because onCreateViewHolder only returns SupportViewHolder subclasses.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val state = items[position]
        (holder as SupportViewHolder).bind(
            state = state,
            onSupportItemClick = onSupportItemClick
        )
    }

    /**
     * Base for every row holder: the binding's root becomes the item view, and each subclass keeps
     * the binding to fill it in bind.
     */
    abstract class SupportViewHolder(binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {
        abstract fun bind(
            state: CardListItem,
            onSupportItemClick: SupportItemListener<CardListItem>
        )

        class CardViewHolder(private val binding: SupportCardItemBinding) :
            SupportViewHolder(binding) {
            override fun bind(
                state: CardListItem,
                onSupportItemClick: SupportItemListener<CardListItem>
            ) {
                // A mismatched item returns before any state or listener is set; while
                // getItemViewType and onCreateViewHolder stay in step, this holder only receives
                // CardItem.
                if (state !is CardListItem.CardItem) return
                binding.setState(state)
                // The listener is set again on every bind, so a recycled view reports the item
                // bound now, not the one it held before.
                binding.root.setOnClickListener { onSupportItemClick.onItemSelected(state) }
            }
        }

        class TransactionViewHolder(private val binding: SupportTransactionItemBinding) :
            SupportViewHolder(binding) {
            companion object {
                /** The holder's view type: its layout id, as getItemViewType gives it. */
                @JvmField val typeId = R.layout.support_transaction_item
            }

            override fun bind(
                state: CardListItem,
                onSupportItemClick: SupportItemListener<CardListItem>
            ) {
                if (state !is CardListItem.TransactionItem) return
                binding.setTransaction(state)
                binding.root.setOnClickListener { onSupportItemClick.onItemSelected(state) }
            }
        }

        class CategoryViewHolder(private val binding: SupportCategoryItemBinding) :
            SupportViewHolder(binding) {
            override fun bind(
                state: CardListItem,
                onSupportItemClick: SupportItemListener<CardListItem>
            ) {
                if (state !is CardListItem.CategoryItem) return
                binding.setData(state)
                binding.root.setOnClickListener { onSupportItemClick.onItemSelected(state) }
            }

        }

        class TableViewHolder(private val binding: SupportTableItemBinding) :
            SupportViewHolder(binding) {
            companion object {
                /** The holder's view type: its layout id, as getItemViewType gives it. */
                @JvmField val typeId = R.layout.support_table_item
            }

            override fun bind(
                state: CardListItem,
                onSupportItemClick: SupportItemListener<CardListItem>
            ) {
                if (state !is CardListItem.TableItem) return
                binding.setVm(state)
                binding.root.setOnClickListener {
                    onSupportItemClick.onItemSelected(state)
                }
            }
        }

        class SearchCardViewHolder(
            private val binding: SupportSearchCardItemBinding,
            private val adapter: SupportAdapter
        ) :
            SupportViewHolder(binding) {
            override fun bind(
                state: CardListItem,
                onSupportItemClick: SupportItemListener<CardListItem>
            ) {
                if (state !is CardListItem.SearchCardItem) return
                binding.setInputHandler(state)
                // The binding only writes the item's text into the field, so the search reads
                // what was typed at click time. Cancel selects nothing.
                binding.btSave.setOnClickListener {
                    // A fresh SearchCardItem carries the typed text, so typing 1234 sends
                    // SearchCardItem("1234") whatever text the bound item held.
                    onSupportItemClick.onItemSelected(CardListItem.SearchCardItem(binding.etInput.text.toString()))
                }
                binding.btCancel.setOnClickListener {
                    onSupportItemClick.onDismiss()
                }
            }
        }

        class LinkedCardViewHolder(
            private val binding: SupportCheckLinkedCardItemBinding,
            private val adapter: SupportAdapter
        ) :
            SupportViewHolder(binding) {
            override fun bind(
                state: CardListItem,
                onSupportItemClick: SupportItemListener<CardListItem>
            ) {
                // This row is keyed on EmptyItem, the row setItems puts before a card list; the
                // item carries nothing to show, only the checkbox state.
                if (state !is CardListItem.EmptyItem) return
                binding.checkBox.apply {
                    // Rebinding restores the checkbox from the adapter flag, so the choice
                    // survives recycling.
                    isChecked = adapter.notifyEnabled
                    setOnClickListener {
                        // The checkbox has already toggled when its click listener runs, so the
                        // flag takes the new checked value.
                        adapter.notifyEnabled = binding.checkBox.isChecked
                    }
                }
            }
        }

        class CheckSkipViewHolder(private val binding: SupportCheckSkipTransactionBinding) :
            SupportViewHolder(binding) {
            override fun bind(
                state: CardListItem,
                onSupportItemClick: SupportItemListener<CardListItem>
            ) {
                // The first button cancels; the second skips the choice of a transaction.
                if (state !is CardListItem.PlaceholderItem) return
                binding.setVm()
                binding.firstButton.setOnClickListener {
                    onSupportItemClick.onDismiss()
                }
                binding.secondButton.setOnClickListener {
                    // Skipping is reported as a selection of the shared PlaceholderItem INSTANCE,
                    // the same object setItems appends after transactions.
                    onSupportItemClick.onItemSelected(CardListItem.PlaceholderItem.INSTANCE)
                }
            }
        }
    }


    /**
     * CardListItem is a Java class, so this when needs an else, which throws like
     * onCreateViewHolder: a new CardListItem subtype needs a layout here and a branch there.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is CardListItem.CardItem -> R.layout.support_card_item
            is CardListItem.TransactionItem -> R.layout.support_transaction_item
            is CardListItem.CategoryItem -> R.layout.support_category_item
            is CardListItem.SearchCardItem -> R.layout.support_search_card_item
            is CardListItem.EmptyItem -> R.layout.support_check_linked_card_item
            is CardListItem.TableItem -> R.layout.support_table_item
            is CardListItem.PlaceholderItem -> R.layout.support_check_skip_transaction
            else -> throw IllegalArgumentException("Error")
        }
    }

    /**
     * The count includes the added checkbox or skip row.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Replaces the whole list: for two transactions T1, T2 items becomes [T1, T2,
     * PlaceholderItem], size 3, and position 2 gets the skip layout; for one card C it becomes
     * [EmptyItem, C], and position 0 gets the checkbox layout. Only the first item is checked, so
     * a mixed list is decorated according to its head.
     */
    fun setItems(newState: List<CardListItem>) {
        // Cleared first, so no rows from an earlier call remain.
        items.clear()
        // Transaction lists get a trailing skip row, card lists a leading linked-card checkbox
        when (newState.firstItem()) {
            is CardListItem.TransactionItem -> {
                items.addAll(newState)
                items += CardListItem.PlaceholderItem.INSTANCE
            }
            is CardListItem.CardItem -> {
                items += CardListItem.EmptyItem.INSTANCE
                items.addAll(newState)
            }
            else -> items.addAll(newState)
        }
        // Redraws every row, because items was rebuilt rather than edited in place and no per-row
        // change is computed.
        notifyDataSetChanged()
    }


}
