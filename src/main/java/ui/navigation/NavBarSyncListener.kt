package ui.navigation

import androidx.navigation.NavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.lang.ref.WeakReference

/** Checks the bottom-bar item of the current destination (its single-check group unchecks the others). */
class NavBarSyncListener(viewRef: WeakReference<BottomNavigationView>, navController: NavController) :
    MenuSyncListener<BottomNavigationView>(viewRef, navController, false) {
    override fun menu(view: BottomNavigationView) = view.menu
}
