/*
 * One listener class serves two screens, picked by type: the FAQ list and the tabbed manual.
 * onClick casts the three general fields to the types its branch needs, so the constructor
 * arguments must agree with type or a ClassCastException follows. The manual branch scrolls to the
 * next page or, on the last page, leaves the screen. It goes to the welcome destination when the
 * router reports the splash as shown, and otherwise presses back on the activity.
 */
package faq;

import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import ui.binding.TabbedListBinding;
import app.manual.ManualAdapter;
import model.FAQItem;
import app.ui.util.AppUtils;

import ru.solsatro.R;
import ru.solsatro.ui.features.manual.ManualFragment;

/**
 * Shared click listener: type 0 toggles a FAQ item, any other type moves the manual to its next tab
 * or leaves the manual screen.
 */
public final class ManualClickListener implements android.view.View.OnClickListener {

    public final int type;

    /**
     * Holds a FAQItem when type is 0, and the manual's TabbedListBinding otherwise.
     */
    public final Object target;

    /**
     * Holds a FaqAdapter for type 0, and a ManualAdapter otherwise.
     */
    public final RecyclerView.Adapter adapter;

    /**
     * Holds a FaqViewHolder for type 0, and a ManualFragment otherwise.
     */
    public final Object owner;

    public ManualClickListener(Object target, RecyclerView.Adapter adapter, Object owner, int type) {
        this.type = type;
        this.target = target;
        this.adapter = adapter;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                FAQItem fAQItem = (FAQItem) this.target;
                FaqAdapter faqAdapter = (FaqAdapter) this.adapter;
                FaqAdapter.FaqViewHolder faqViewHolder = (FaqAdapter.FaqViewHolder) this.owner;
                AppUtils.checkParameterNotNull(fAQItem, "$item");
                AppUtils.checkParameterNotNull(faqAdapter, "this$0");
                AppUtils.checkParameterNotNull(faqViewHolder, "this$1");
                fAQItem.opened ^= true;
                // notifyItemChanged at the holder's position rebinds the row, and the rebind
                // redraws the arrow from the new opened value.
                int e = faqViewHolder.getBindingAdapterPosition();
                faqAdapter.notifyItemChanged(e);
                return;
            default:
                TabbedListBinding tabbedListBinding = (TabbedListBinding) this.target;
                ManualAdapter manualAdapter = (ManualAdapter) this.adapter;
                ManualFragment manualFragment = (ManualFragment) this.owner;
                AppUtils.checkParameterNotNull(tabbedListBinding, "$this_apply");
                AppUtils.checkParameterNotNull(manualAdapter, "$adapter");
                AppUtils.checkParameterNotNull(manualFragment, "this$0");
                // For example, with 3 pages and tab 1 selected, 1 < 2, so the list scrolls to page
                // 2. On tab 2 the test fails and the screen is left instead.
                if (tabbedListBinding.tabLayout.getSelectedTabPosition() < manualAdapter.getItemCount() - 1) {
                    tabbedListBinding.itemList.smoothScrollToPosition(tabbedListBinding.tabLayout.getSelectedTabPosition() + 1);
                    return;
                }
                // Making the back button unclickable before leaving stops further taps from
                // starting navigation again.
                tabbedListBinding.backButton.setClickable(false);
                if (manualFragment.getViewModel().router.isSplashShown(manualFragment.getViewModel().context)) {
                    Bundle bundle = new Bundle();
                    Navigation.findNavController(manualFragment.requireView()).navigate(R.id.manual_dest_to_welcome_dest, bundle, null);
                    return;
                }
                // When the fragment has no activity, the click does nothing more.
                ComponentActivity s = manualFragment.getActivity();
                if (s != null) {
                    s.onBackPressed();
                    return;
                }
                return;
        }
    }
}
