/*
 * Click handler for the new version screen: with action 0 it opens a fixed web page in whatever
 * app handles VIEW intents, and with any other value it reports the continue tap to the fragment's
 * view model.
 */
package ui.newversion.di;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.ui.util.AppUtils;

import ru.solsatro.ui.features.new_version.ui.NewVersionFragment;

public final class NewVersionButtonListener implements View.OnClickListener {

    public final int action;
    public final NewVersionFragment fragment;

    public NewVersionButtonListener(final NewVersionFragment fragment,int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        if(action == 0) {
            final NewVersionFragment this$0 = this.fragment;
            final int defaultState = NewVersionFragment.DEFAULT_STATE;
            AppUtils.checkParameterNotNull(this$0, "this$0");
            // The same page MarketRateListener falls back to, opened directly without trying a
            // store first.
            this$0.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://vendor.example/")));
        }else {
            final NewVersionFragment this$0 = this.fragment;
            final int defaultState = NewVersionFragment.DEFAULT_STATE;
            AppUtils.checkParameterNotNull(this$0, "this$0");
            this$0.getViewModel().onContinueTap();
        }
    }
}
