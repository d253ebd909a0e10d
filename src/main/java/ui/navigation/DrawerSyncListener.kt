package ui.navigation

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.google.android.material.navigation.NavigationView
import java.lang.ref.WeakReference

/**
 * Checks the drawer item of the current destination (or of a graph holding it). Removes itself
 * once the view is gone.
 */
class DrawerSyncListener(
    private val viewRef: WeakReference<NavigationView>,
    private val navController: NavController
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        val view = viewRef.get()
        if (view == null) {
            navController.removeOnDestinationChangedListener(this)
            return
        }
        val menu = view.menu
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            item.isChecked = generateSequence(destination) { it.parent }.any { it.id == item.itemId }
        }
    }
}
