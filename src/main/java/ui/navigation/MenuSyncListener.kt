package ui.navigation

import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import java.lang.ref.WeakReference

/**
 * Checks the menu item of the current destination (or of a graph holding it); with uncheckOthers, the
 * items off its path are unchecked too. Removes itself once the view is gone.
 */
abstract class MenuSyncListener<V : View>(
    private val viewRef: WeakReference<V>,
    private val navController: NavController,
    private val uncheckOthers: Boolean
) : NavController.OnDestinationChangedListener {
    abstract fun menu(view: V): Menu

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        val view = viewRef.get()
        if (view == null) {
            navController.removeOnDestinationChangedListener(this)
            return
        }
        val menu = menu(view)
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            val onPath = generateSequence(destination) { it.parent }.any { it.id == item.itemId }
            if (onPath || uncheckOthers) item.isChecked = onPath
        }
    }
}
