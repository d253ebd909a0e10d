/*
 * RecyclerView adapter that shows the items list as rows inflated from history_transactions_item
 * through data binding. onCreateViewHolder inflates a binding and wraps its root view in a holder.
 * onBindViewHolder looks that binding up again from the holder's view and hands it the item at
 * that position.
 */
package ui.history;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.solsatro.R;
import ru.solsatro.ui.entities.recycler_view_items.HistoryRVItem;

import ui.binding.HistoryItemBindingBase;

public final class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {
    /**
     * Must be assigned before the adapter is queried, because getItemCount reads its size
     * directly.
     */
    public List<HistoryRVItem> items;

    public final static class HistoryViewHolder extends RecyclerView.ViewHolder {
        public HistoryViewHolder(HistoryItemBindingBase binding) {
            super(binding.getRoot());
        }
    }

    public HistoryAdapter() {
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each position its own view type, so a holder is reused only
        // for the same position. onCreateViewHolder ignores the type and always inflates the same
        // layout.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes when items before it are inserted or
        // removed.
        return (long)position;
    }

    @Override
    public int getItemCount() {
        List<HistoryRVItem> currentItems = this.items;
        return currentItems.size();
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {
        // getBinding recovers the binding that inflate attached to the root view in
        // onCreateViewHolder.
        HistoryItemBindingBase currentBinding = (HistoryItemBindingBase) DataBindingUtil.getBinding(holder.itemView);
        List<HistoryRVItem> currentItems = this.items;
        currentBinding.setItem(currentItems.get(position));
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        HistoryItemBindingBase inflated = (HistoryItemBindingBase) DataBindingUtil.inflate(inflater, R.layout.history_transactions_item, parent, false);
        return new HistoryViewHolder(inflated);
    }
}
