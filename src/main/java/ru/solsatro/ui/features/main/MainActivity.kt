/*
 * Runs the main screen: it binds the layout to MainVM, connects the bottom bar and the side drawer
 * to the NavHostFragment's NavController, and on each destination change sets the toolbar, drawer
 * lock and bottom bar through updateForDestination. Network availability reaches the view model
 * from a ConnectivityManager callback. View-model fields drive the bar's enabled state, toasts,
 * screen closing and the first navigation. The start state is worked out at the end of onCreate
 * from stored preferences. Back presses go through, in order, a pending view-model action, a
 * redirect from the balance screen and a two-press exit guard.
 */
package ru.solsatro.ui.features.main

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET
import android.net.NetworkCapabilities.TRANSPORT_CELLULAR
import android.net.NetworkCapabilities.TRANSPORT_WIFI
import android.net.NetworkRequest
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController

import base.AbstractActivity

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView

import databinding.ActivityMainBinding

import kotlinx.coroutines.launch

import ru.solsatro.R

class MainActivity : AbstractActivity() {

    private lateinit var binding: ActivityMainBinding
    private lateinit var bottomNavView: BottomNavigationView
    private lateinit var drawerLayout: DrawerLayout
    private lateinit var drawerNavView: NavigationView

    /**
     * Time in milliseconds of the last press that showed the exit warning; 0 means none yet, so
     * with a normal clock the first press in the main case always warns and never exits.
     */
    private var lastBackPressTime = 0L

    /**
     * Created through viewModels(), so it is scoped to this activity and the same instance is kept
     * across configuration changes.
     */
    val viewModel: MainVM by viewModels()

    /**
     * ConnectivityManager calls these methods off the main thread. Launching in lifecycleScope
     * runs each update on the main dispatcher, and no update is launched once the activity's
     * lifecycle is destroyed.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {

        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            lifecycleScope.launch {
                viewModel.isNetworkAvailable.j(true)
            }
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            lifecycleScope.launch {
                viewModel.isNetworkAvailable.j(false)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView<ActivityMainBinding>(this, R.layout.activity_main)
            .apply {
                lifecycleOwner = this@MainActivity
                vm = viewModel
            }

        setContentView(binding.root)

        bottomNavView = binding.bottomNavView
        drawerLayout = binding.drawerLayout
        drawerNavView = binding.navView
        setupActionBar(true)
        // The request is for an internet-capable network over either Wi-Fi or cellular. The
        // callback stays registered until onDestroy unregisters it.
        val networkRequest = NetworkRequest.Builder()
            .addCapability(NET_CAPABILITY_INTERNET)
            .addTransportType(TRANSPORT_WIFI)
            .addTransportType(TRANSPORT_CELLULAR)
            .build()
        (getSystemService(ConnectivityManager::class.java) as ConnectivityManager)
            .requestNetwork(networkRequest, networkCallback)

        val navController =
            (supportFragmentManager.findFragmentById(R.id.content_container) as NavHostFragment).navController
        bottomNavView.setupWithNavController(navController)
        // This replaces the item listener that setupWithNavController installed, so each tap calls
        // navigate with the menu item's id as a destination or action id.
        bottomNavView.setOnItemSelectedListener { item ->
            navController.navigate(item.itemId)
            true
        }
        drawerNavView.setupWithNavController(navController)
        // The drawer is closed before navigating, so it is not left open over the new screen.
        drawerNavView.setNavigationItemSelectedListener { item ->
            drawerLayout.closeDrawer(Gravity.LEFT)
            navController.navigate(item.itemId)
            true
        }
        with(viewModel) {
            // A non-null destination id gets the same per-screen setup as a normal destination
            // change; a null value is ignored.
            navPopBackStack.e(this@MainActivity) {
                if (it != null) {
                    updateForDestination(it)
                }
            }

            isNetworkAvailable.e(this@MainActivity) {
                bottomNavView.isEnabled = it
            }

            balanceError.e(this@MainActivity) {
                Toast.makeText(
                    this@MainActivity,
                    String.format(getString(R.string.get_balance_service_error), it.localizedMessage),
                    Toast.LENGTH_SHORT
                ).show()
            }
            menuItemClick.e(this@MainActivity) {
                if (it != null) {
                    // A non-null value is answered only by passing null back to menuItemClick.j.
                    menuItemClick.j(null)
                }
            }

            closeScreenEvent.e(this@MainActivity) {
                // Only a true value pops one destination, and false is then passed back to
                // closeScreenEvent.j.
                if (it) {
                    navController.popBackStack()
                    closeScreenEvent.j(false)
                }
            }

            isBottomBarVisible.e(this@MainActivity) {
                bottomNavView.visibility = if (it) View.VISIBLE else View.GONE
            }

            startAppState.e(this@MainActivity) {
                // The savedInstanceState check keeps a recreated activity from pushing the manual
                // screen a second time on top of the restored back stack.
                if (it == StartAppState.FIRST_START && savedInstanceState == null) {
                    navController.navigate(R.id.manual_dest)
                }
            }

            // Every navigation, including the redirects in onBackPressed, goes through
            // updateForDestination.
            navController.addOnDestinationChangedListener { _, destination, _ ->
                updateForDestination(destination.id)
            }

            isMenuButtonVisible.e(this@MainActivity) {
                // Invalidating makes the options menu be rebuilt.
                invalidateOptionsMenu()
            }

            // Only biometric auth is restored from the saved auth type; anything else starts at welcome
            val state = if (appStatePrefProvider.isFirstStart(context)) {
                StartAppState.FIRST_START
            } else {
                val authType = context.getSharedPreferences("auth_type_prefs", Context.MODE_PRIVATE)
                    .getString("auth_type_prefs", null)
                // A missing preference falls back to "FIRST_START", which is not AUTH_BIOMETRY, so
                // it ends as WELCOME_START. A stored string that is not a StartAppState constant
                // name makes valueOf throw IllegalArgumentException.
                if (StartAppState.valueOf(authType ?: "FIRST_START") == StartAppState.AUTH_BIOMETRY) {
                    StartAppState.AUTH_BIOMETRY
                } else {
                    StartAppState.WELCOME_START
                }
            }
            startAppState.j(state)
        }
    }

    /**
     * Sets the toolbar, drawer lock, bottom bar and title for each known destination. Any other id
     * only locks the drawer and hides the bottom bar, and leaves the toolbar and its title as they
     * were.
     */
    private fun updateForDestination(destId: Int) {
        viewModel.apply {
            when (destId) {
                R.id.balance_dest -> {
                    setupActionBar(true)
                    setDrawerLocked(false)
                    isBottomBarVisible.j(true)
                    setActionBarTitle(R.string.ab_balance_title)
                    drawerLayout.closeDrawer(Gravity.LEFT)
                }

                R.id.history_dest -> {
                    setupActionBar(true)
                    setDrawerLocked(false)
                    isBottomBarVisible.j(true)
                    setActionBarTitle(R.string.ab_history_title)
                }

                R.id.faq_dest -> {
                    setupActionBar(true)
                    // Locking the drawer here also passes false to isMenuButtonVisible through
                    // setDrawerLocked.
                    setDrawerLocked(true)
                    isBottomBarVisible.j(false)
                    supportActionBar?.t()
                    setActionBarTitle(R.string.faq_title)
                }

                R.id.profile_dest -> {
                    setupActionBar(true)
                    setDrawerLocked(false)
                    isBottomBarVisible.j(false)
                    setActionBarTitle(R.string.ab_profile_title)
                    drawerLayout.closeDrawer(Gravity.LEFT)
                }

                R.id.linked_cards_dest -> {
                    setupActionBar(true)
                    setDrawerLocked(false)
                    isBottomBarVisible.j(false)
                    supportActionBar?.t()
                    setActionBarTitle(R.string.linked_cards_menu_title)
                    drawerLayout.closeDrawer(Gravity.LEFT)
                }

                R.id.rentevia_dest -> {
                    setupActionBar(true)
                    setDrawerLocked(false)
                    isBottomBarVisible.j(false)
                    supportActionBar?.t()
                    setActionBarTitle(R.string.rentevia_menu_title)
                    drawerLayout.closeDrawer(Gravity.LEFT)
                }

                R.id.manual_dest -> {
                    setupActionBar(true)
                    setDrawerLocked(true)
                    isBottomBarVisible.j(false)
                    // The extra action bar call is skipped while the app is still on its first
                    // start.
                    if (!appStatePrefProvider.isFirstStart(this@MainActivity)) supportActionBar?.t()
                    setActionBarTitle(R.string.ab_manual_title)
                    drawerLayout.closeDrawer(Gravity.LEFT)
                }

                // This is the only case that calls setupActionBar with false, and it does so after
                // the title has been set. It also passes null to readCard.
                R.id.read_card_dest -> {
                    setActionBarTitle(R.string.ab_read_card)
                    setDrawerLocked(false)
                    isBottomBarVisible.j(false)
                    setupActionBar(false)
                    supportActionBar?.t()
                    viewModel.readCard.j(null)
                }

                R.id.linked_bank_cards_dest -> {
                    setupActionBar(true)
                    setDrawerLocked(false)
                    isBottomBarVisible.j(false)
                    supportActionBar?.t()
                    setActionBarTitle(R.string.linked_bank_cards_title)
                    drawerLayout.closeDrawer(Gravity.LEFT)
                }

                else -> {
                    // The drawer is locked closed for unlisted screens.
                    setDrawerLocked(true)
                    isBottomBarVisible.j(false)
                }
            }
        }
    }

    /**
     * If no support action bar is set, the title is silently not applied.
     */
    private fun setActionBarTitle(@StringRes title: Int) {
        supportActionBar?.r(getString(title))
    }

    override fun onDestroy() {
        (getSystemService(ConnectivityManager::class.java) as ConnectivityManager)
            .unregisterNetworkCallback(networkCallback)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The Up arrow takes the same path as the system back button, including the pending
            // action and the balance redirect.
            android.R.id.home -> onBackPressed()
            R.id.bt_action_bar_menu -> drawerLayout.openDrawer(Gravity.LEFT)
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onBackPressed() {
        val navController =
            (supportFragmentManager.findFragmentById(R.id.content_container) as NavHostFragment).navController
        // A pending view-model action takes priority over all navigation; that press does nothing
        // else.
        if (viewModel.pendingBackAction.d() != null) {
            viewModel.handlePendingBackAction()
        } else {
            when (navController.currentDestination?.id) {
                R.id.balance_dest -> {
                    // Back on the balance screen navigates forward to the card-reading screen
                    // instead of leaving.
                    navController.navigate(R.id.balance_to_read_card_dest, Bundle(), null)
                }

                else -> {
                    // This count comes from the host fragment. If the fragment or the p() result
                    // is null, the count is null, and null != 0 selects BACK.
                    val backStackCount = supportFragmentManager.findFragmentById(R.id.content_container)
                        ?.p()?.backStackEntryCount
                    // A second press within two seconds of the warning exits
                    val backStackCase = when {
                        backStackCount != 0 -> MainBackStackCases.BACK
                        // Example: a warning at t=10000 stores 10000. A press at 11500 gives 12000
                        // > 11500, so the app exits. A press at 12500 fails the test, warns again
                        // and stores 12500.
                        lastBackPressTime + 2000 > System.currentTimeMillis() -> MainBackStackCases.EXIT
                        else -> {
                            lastBackPressTime = System.currentTimeMillis()
                            MainBackStackCases.EXIT_WARNING
                        }
                    }
                    when (backStackCase) {
                        MainBackStackCases.EXIT -> {
                            finish()
                        }

                        MainBackStackCases.EXIT_WARNING -> {
                            Toast.makeText(
                                this@MainActivity,
                                getString(R.string.exit_warning),
                                Toast.LENGTH_SHORT
                            ).show()
                        }

                        MainBackStackCases.BACK -> {
                            // BACK hands the press to the superclass handler.
                            super.onBackPressed()
                        }
                    }
                }
            }
        }
    }

    /**
     * Each call sets the binding's toolbar as the support action bar again, then passes the flag
     * to two action bar calls before a final one.
     */
    private fun setupActionBar(hasAuthenticatedUser: Boolean) {
        setSupportActionBar(binding.toolbar)

        supportActionBar?.p(hasAuthenticatedUser)

        supportActionBar?.n(hasAuthenticatedUser)

        supportActionBar?.o()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.action_bar, menu)
        return true
    }

    /**
     * Besides the lock mode, this passes the opposite state to isMenuButtonVisible: locked gives
     * false and unlocked gives true.
     */
    private fun setDrawerLocked(boolean: Boolean) {
        drawerLayout.setDrawerLockMode(
            if (boolean) {
                viewModel.isMenuButtonVisible.j(false)
                DrawerLayout.LOCK_MODE_LOCKED_CLOSED
            } else {
                viewModel.isMenuButtonVisible.j(true)
                DrawerLayout.LOCK_MODE_UNLOCKED
            }
        )
    }
}
