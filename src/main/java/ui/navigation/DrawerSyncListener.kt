package ui.navigation

import androidx.navigation.NavController
import com.google.android.material.navigation.NavigationView
import java.lang.ref.WeakReference

/** Checks the drawer item of the current destination and unchecks the others. */
class DrawerSyncListener(viewRef: WeakReference<NavigationView>, navController: NavController) :
    MenuSyncListener<NavigationView>(viewRef, navController, true) {
    override fun menu(view: NavigationView) = view.menu
}
