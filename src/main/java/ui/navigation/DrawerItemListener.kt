package ui.navigation

import android.app.Activity
import android.view.MenuItem
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import app.ui.util.AppUtils
import com.google.android.material.navigation.NavigationView
import ru.solsatro.R

/**
 * Drawer taps: each item navigates to the destination with the item's id, then the drawer closes.
 */
class DrawerItemListener private constructor(
    private val navController: NavController,
    private val navView: () -> NavigationView?
) : NavigationView.OnNavigationItemSelectedListener {

    constructor(navController: NavController, navView: NavigationView, mode: Int) :
        this(navController, { navView })

    /** The activity's listener: the drawer is the activity's nav_view. */
    constructor(activity: Activity, navController: NavController) :
        this(navController, { activity.findViewById<NavigationView>(R.id.nav_view) })

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val handled = AppUtils.onNavDestinationSelected(item, navController)
        if (handled) {
            (navView()?.parent as? DrawerLayout)?.closeDrawer(GravityCompat.START)
        }
        return handled
    }
}
