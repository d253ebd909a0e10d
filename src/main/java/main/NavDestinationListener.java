package main;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import app.ui.util.AppUtils;

import ru.solsatro.ui.features.main.ui.MainActivity;
import ui.binding.AbstractMainBinding;

/**
 * On each destination change, raises the title text and drawer header above their siblings, then
 * passes the destination's o to the activity.
 */
public final class NavDestinationListener implements NavController.a_2 {
    public final MainActivity activity;

    @Override
    public final void a(NavController navController, NavDestination navDestination) {
        MainActivity mainActivity = this.activity;
        int defaultArg = MainActivity.DEFAULT_ARG;
        AppUtils.checkParameterNotNull(mainActivity, "this$0");
        AppUtils.checkParameterNotNull(navController, "<anonymous parameter 0>");
        AppUtils.checkParameterNotNull(navDestination, "destination");
        AbstractMainBinding mainBinding = mainActivity.binding;
        if (mainBinding != null) {
            mainBinding.titleText.bringToFront();
            mainBinding.drawerHeader.root.bringToFront();
            mainActivity.applyDestination(navDestination.o);
            return;
        }
        // Reached only when binding is not yet set; throw null keeps the method from returning
        // normally.
        AppUtils.throwUninitializedProperty("binding");
        throw null;
    }

    public NavDestinationListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
