package ui.navigation

import android.view.MenuItem
import androidx.navigation.NavController
import app.ui.util.AppUtils
import com.google.android.material.navigation.NavigationBarView

/**
 * Bottom-bar taps: each item navigates to the destination with the item's id.
 */
class NavBarItemListener(
    private val navController: NavController,
    private val mode: Int
) : NavigationBarView.OnItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean =
        AppUtils.onNavDestinationSelected(item, navController)
}
