/*
 * Observes Boolean values for MainActivity and toggles its chrome. Type 0 drives the bottom
 * navigation view and the action bar; any other type drives one toolbar menu item. Both branches
 * read views that MainActivity assigns separately. If such a view is still null, the branch calls
 * AppUtils.throwUninitializedProperty and then throws. So values must only arrive after those
 * views are set.
 */
package main;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.Observer;

import app.ui.util.AppUtils;

import ru.solsatro.R;
import ru.solsatro.ui.entities.GlobalError;
import ru.solsatro.ui.features.main.mvi.MainState;
import ru.solsatro.ui.features.main.ui.MainActivity;
import ui.binding.AbstractMainBinding;

public final class MainObserver implements Observer {
    // 0 toggles the bottom navigation, any other value toggles the action bar menu item
    public final int type;
    public final MainActivity activity;

    @Override
    public final void onChanged(Object obj) {
        int observerType = this.type;
        GlobalError globalError = null;
        MainActivity mainActivity = this.activity;
        switch (observerType) {
            case 0:
                Boolean show = (Boolean) obj;
                int navDefaultArg = MainActivity.DEFAULT_ARG;
                AppUtils.checkParameterNotNull(mainActivity, "this$0");
                View bottomNavView = mainActivity.bottomNavView;
                if (bottomNavView == null) {
                    AppUtils.throwUninitializedProperty("bottomNavView");
                    throw null;
                }
                // Focus, layout and redraw are requested on every update, before the value is even
                // looked at, so they run for false as well as true.
                bottomNavView.requestFocus();
                bottomNavView.requestLayout();
                bottomNavView.invalidate();
                AppUtils.checkNotNullExpressionValue(show, "it");
                // The nav view becomes VISIBLE (0) and the action bar hides only when the value is
                // true and the view model's state has no global error; a null state counts as no
                // error. Example: true while a global error is set falls through to the hidden
                // case below.
                if (show.booleanValue()) {
                    MainState mainState = (MainState)mainActivity.getVm().state.getValue();
                    if (mainState != null) {
                        globalError = mainState.getGlobalError();
                    }
                    if (globalError == null) {
                        bottomNavView.setVisibility(0);
                        ActionBar supportActionBar = mainActivity.getSupportActionBar();
                        if (supportActionBar != null) {
                            supportActionBar.hide();
                            return;
                        }
                        return;
                    }
                }
                // Reached for false, or for true with a global error: the nav view goes GONE (8)
                // and the action bar is shown if the activity has one.
                bottomNavView.setVisibility(8);
                ActionBar supportActionBar2 = mainActivity.getSupportActionBar();
                if (supportActionBar2 != null) {
                    supportActionBar2.show();
                    return;
                }
                return;
            default:
                Boolean visible = (Boolean) obj;
                int menuDefaultArg = MainActivity.DEFAULT_ARG;
                AppUtils.checkParameterNotNull(mainActivity, "this$0");
                AbstractMainBinding mainBinding = mainActivity.binding;
                if (mainBinding == null) {
                    AppUtils.throwUninitializedProperty("binding");
                    throw null;
                }
                // Only this menu item's visibility changes, and the Boolean maps straight onto
                // setVisible.
                MenuItem findItem = mainBinding.toolbar.getMenu().findItem(R.id.bt_action_bar_menu);
                AppUtils.checkNotNullExpressionValue(visible, "it");
                findItem.setVisible(visible.booleanValue());
                return;
        }
    }

    public MainObserver(MainActivity mainActivity, int type) {
        this.type = type;
        this.activity = mainActivity;
    }
}
