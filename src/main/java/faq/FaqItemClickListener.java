package faq;

import android.view.View;

import model.FAQItem;
import app.ui.util.AppUtils;

/**
 * Click handler for a FAQ row's icon and question. It does the same as type 0 of ManualClickListener: it flips
 * the item's opened flag and passes the holder's position to the adapter's notifyItemChanged.
 */
public final class FaqItemClickListener implements android.view.View.OnClickListener {

    public final FAQItem item;

    public final FaqAdapter adapter;

    public final FaqAdapter.FaqViewHolder holder;

    public FaqItemClickListener(FAQItem fAQItem, FaqAdapter adapter, FaqAdapter.FaqViewHolder faqViewHolder) {
        this.item = fAQItem;
        this.adapter = adapter;
        this.holder = faqViewHolder;
    }

    @Override
    public final void onClick(View view) {
        FAQItem fAQItem = this.item;
        FaqAdapter faqAdapter = this.adapter;
        FaqAdapter.FaqViewHolder faqViewHolder = this.holder;
        AppUtils.checkParameterNotNull(fAQItem, "$item");
        AppUtils.checkParameterNotNull(faqAdapter, "this$0");
        AppUtils.checkParameterNotNull(faqViewHolder, "this$1");
        fAQItem.opened ^= true;
        int e = faqViewHolder.getBindingAdapterPosition();
        faqAdapter.notifyItemChanged(e);
    }
}
