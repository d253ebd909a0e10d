/*
 * Applies each MainState emission to MainActivity's views and NavController. The recorded action
 * picks one reaction: switch between the loading header and the content, show a toast, or retry by
 * navigating to the screen for the start state. After that, the global error and internet flags
 * always decide what is visible.
 */
package ru.solsatro.ui.features.main.ui

import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.navigation.NavController
import ru.solsatro.R
import ru.solsatro.ui.features.main.MainVM
import ru.solsatro.ui.features.main.domain.StartAppState
import ru.solsatro.ui.features.main.mvi.MainState
import ui.main.actions.Retry
import ui.main.actions.SetLoadingStatus
import ui.main.actions.SetToastMessage

internal class MainStateObserver(
    private val activity: MainActivity,
    private val controller: NavController,
    private val vm: MainVM
) : (MainState) -> Unit {
    override fun invoke(state: MainState) {
        // Actions are matched by fully qualified class name; a name that matches none of these
        // skips straight to the error and connectivity handling below.
        when (state.currentAction) {
            SetLoadingStatus::class.qualifiedName -> {
                if (state.isLoading) {
                    activity.bottomNavView.visibility = View.GONE
                    activity.binding.navHeader.root.visibility = View.VISIBLE
                    activity.binding.navHeader.root.also { it.bringToFront() }
                } else {
                    // When loading ends, the bottom bar returns only if applyDestination set the
                    // loading flag to true for the current screen.
                    if (vm.loadingStatus.value == true) {
                        activity.bottomNavView.visibility = View.VISIBLE
                    }
                    activity.binding.navHeader.root.visibility = View.INVISIBLE
                    activity.binding.contentContainer.also            { it.bringToFront() }
                }
            }
            SetToastMessage::class.qualifiedName -> {
                // A null, empty or whitespace-only message shows no toast.
                state.toastMsg?.apply {
                    if (isNotEmpty() && isNotBlank()) {
                        Toast.makeText(activity, this, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            Retry::class.qualifiedName -> {
                when (state.startAppState) {
                    StartAppState.FIRST_START -> controller.navigate(R.id.manual_dest, null, null)
                    StartAppState.AUTH_BIOMETRY -> controller.navigate(R.id.biometry_dest, null, null)
                    else -> controller.navigate(R.id.welcome_dest, null, null)
                }
            }
        }

        if (state.globalError == null) {
            activity.binding.drawerHeader.root.visibility = View.INVISIBLE
            activity.binding.contentContainer.visibility = View.VISIBLE
            // Without an error, the destination settings are reapplied on every emission, which
            // refreshes the drawer lock, the title and the bottom bar.
            controller.currentDestination?.id?.also(activity::applyDestination)
        } else {
            // With an error, the content is hidden and the loading flag is cleared so the bottom
            // bar stays hidden, and the error header and title are raised above the other views.
            activity.drawerLayout.closeDrawer(Gravity.START)
            activity.binding.drawerHeader.root.visibility = View.VISIBLE
            activity.binding.contentContainer.visibility = View.INVISIBLE
            vm.loadingStatus.value = false
            activity.binding.drawerHeader.root.also { it.bringToFront() }
            activity.binding.titleText.also { it.bringToFront() }

        }

        // The title text doubles as the offline notice and is shown only while isInternetStatus is
        // false.
        if (state.isInternetStatus) {
            activity.binding.titleText.visibility = View.GONE
        } else {
            activity.binding.titleText.also {
                it.visibility = View.VISIBLE
                it.bringToFront()
            }
        }
    }

}
