/*
 * Click handler for the new version screen whose behaviour depends on action: 0 opens this app's
 * store listing through a market URI built from the package name, falling back to a fixed web page
 * when no app handles that URI; any other value forwards the tap to the fragment's view model.
 */
package ui.newversion.di;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.ui.util.AppUtils;

import ru.solsatro.ui.features.new_version.ui.NewVersionFragment;

public final class MarketRateListener implements View.OnClickListener {

    /**
     * Chosen at construction and never changed, so one instance always takes the same branch.
     */
    public final int action;
    public final NewVersionFragment fragment;

    public MarketRateListener(final NewVersionFragment fragment,int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        if(action == 0) {
            final NewVersionFragment this$0 = this.fragment;
            final int defaultState = NewVersionFragment.DEFAULT_STATE;
            AppUtils.checkParameterNotNull(this$0, "this$0");
            try {
                final Context context = this$0.getContext();
                final Intent intent = new Intent("android.intent.action.VIEW",
                        Uri.parse("market://details?id=" + (context != null ? context.getPackageName() : null)));
                this$0.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No store app installed: open the website instead.
                final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://vendor.example/"));
                this$0.startActivity(intent);
            }
        }else {
            final NewVersionFragment this$0 = this.fragment;
            final int defaultState = NewVersionFragment.DEFAULT_STATE;
            AppUtils.checkParameterNotNull(this$0, "this$0");
            // Any non-zero action, e.g. 1 or -1, reaches this call on the view model.
            this$0.getViewModel().onTapListener();
        }
    }
}
