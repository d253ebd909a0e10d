/*
 * RecyclerView adapter that shows FAQItem rows, each inflated from faq_item through data binding
 * with the item set as its view model. Tapping a row's icon or subtitle runs a
 * FaqItemClickListener, which flips the item's opened flag and asks the adapter to redraw that
 * row; rebinding then picks the open or closed arrow. Both item ids and view types equal the row
 * position.
 */
package faq;

import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import ui.binding.StatusBaseBinding;
import model.FAQItem;
import app.ui.util.AppUtils;

import java.util.List;

import ru.solsatro.R;

/**
 * Shows FAQItem rows. faqList must be assigned before the adapter is used, or getItemCount() and onBindViewHolder() throw.
 */
public final class FaqAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This public list is the adapter's only data source and is read on every count and every
     * bind.
     */
    public List<FAQItem> faqList;

    public FaqAdapter() {
        // Turns on stable ids; this is only allowed before observers are registered
        setHasStableIds(true);
    }

    public final class FaqViewHolder extends RecyclerView.ViewHolder {

        public final StatusBaseBinding binding;

        public FaqViewHolder(StatusBaseBinding statusBaseBinding) {
            super(statusBaseBinding.getRoot());
            this.binding = statusBaseBinding;
        }
    }

    @Override
    public final int getItemCount() {
        List<FAQItem> list = this.faqList;
        if (list != null) {
            return list.size();
        }
        // If throwUninitializedProperty returns, the following throw null raises a
        // NullPointerException, so a missing list never produces a count.
        AppUtils.throwUninitializedProperty("faqList");
        throw null;
    }

    @Override
    public final long getItemId(int position) {
        // Ids equal positions, so row 4 has id 4: an id follows the slot, not the FAQItem shown in
        // it.
        return (long) position;
    }

    /**
     * Each position reports its own view type; for example, position 3 returns 3. onCreateViewHolder() ignores
     * viewType and inflates the same layout for every row.
     */
    @Override
    public final int getItemViewType(int position) {
        return position;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        AppUtils.checkParameterNotNull(viewGroup, "parent");
        StatusBaseBinding binding = (StatusBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.faq_item, viewGroup, false);
        AppUtils.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        // LinkMovementMethod lets links inside the title text respond to taps.
        binding.titleView.setMovementMethod(LinkMovementMethod.getInstance());
        return new FaqViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FaqViewHolder faqViewHolder = (FaqViewHolder) holder;
        List<FAQItem> list = this.faqList;
        if (list != null) {
            FAQItem fAQItem = list.get(position);
            AppUtils.checkParameterNotNull(fAQItem, "item");
            faqViewHolder.binding.setViewModel(fAQItem);
            // The icon and the subtitle each get their own listener over the same item, adapter
            // and holder, so a tap on either toggles the row.
            faqViewHolder.binding.iconView.setOnClickListener(new FaqItemClickListener(fAQItem, this, faqViewHolder));
            faqViewHolder.binding.subtitleView.setOnClickListener(new FaqItemClickListener(fAQItem, this, faqViewHolder));
            // Both branches set the image because holders are reused; skipping one would leave a
            // recycled row showing the previous item's arrow.
            if (fAQItem.opened) {
                faqViewHolder.binding.iconView.setImageResource(R.drawable.ic_opened_arrow);
            } else {
                faqViewHolder.binding.iconView.setImageResource(R.drawable.ic_closed_arrow);
            }
        } else {
            AppUtils.throwUninitializedProperty("faqList");
            throw null;
        }
    }
}
