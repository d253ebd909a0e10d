/*
 * Listens for destination changes on MainActivity's NavController and passes the new destination's
 * id to the activity's applyDestination. Before that, it raises the title text and the drawer
 * header above their siblings.
 */
package main;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import app.ui.util.AppUtils;

import ru.solsatro.ui.features.main.ui.MainActivity;
import ui.binding.AbstractMainBinding;

public final class NavDestinationListener implements NavController.OnDestinationChangedListener {
    public final MainActivity activity;

    @Override
    public final void onDestinationChanged(NavController navController, NavDestination navDestination, Bundle arguments) {
        MainActivity mainActivity = this.activity;
        int defaultArg = MainActivity.DEFAULT_ARG;
        AppUtils.checkParameterNotNull(mainActivity, "this$0");
        AppUtils.checkParameterNotNull(navController, "<anonymous parameter 0>");
        AppUtils.checkParameterNotNull(navDestination, "destination");
        AbstractMainBinding mainBinding = mainActivity.binding;
        if (mainBinding != null) {
            // The two views are brought to front on every change, before applyDestination runs;
            // the controller and the arguments bundle are not used.
            mainBinding.titleText.bringToFront();
            mainBinding.drawerHeader.getRoot().bringToFront();
            mainActivity.applyDestination(navDestination.getId());
            return;
        }
        // A null binding means the listener fired before the activity assigned it, so the
        // uninitialized-property helper is called.
        AppUtils.throwUninitializedProperty("binding");
        throw null;
    }

    public NavDestinationListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
