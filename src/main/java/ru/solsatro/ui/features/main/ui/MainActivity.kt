/*
 * Hosts the app's navigation graph and keeps the toolbar, side drawer, bottom bar and network
 * status in step with it. onCreate binds the layout to MainVM and registers a connectivity
 * callback that pushes online and offline changes into the view model. It also wires the drawer
 * and bottom bar to the NavController and subscribes MainStateObserver to the view model's state.
 * Destination changes end in applyDestination, which sets the title, drawer lock, toolbar and the
 * loading flag that shows or hides the bottom bar.
 */
package ru.solsatro.ui.features.main.ui

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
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
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import kotlinx.coroutines.launch
import main.BaseActivity
import main.NavDestinationListener
import ru.solsatro.R
import ru.solsatro.ui.cases.BaseClearCases
import ru.solsatro.ui.features.main.MainVM
import ru.solsatro.ui.features.main.domain.MainBackStackCases
import ui.binding.AbstractMainBinding
import ui.navigation.DrawerItemListener
import ui.navigation.DrawerSyncListener
import ui.navigation.NavBarItemListener
import ui.navigation.NavBarSyncListener
import java.lang.ref.WeakReference

class MainActivity : BaseActivity() {
    val vm: MainVM by viewModels()
    lateinit var binding: AbstractMainBinding
    lateinit var bottomNavView: BottomNavigationView
    lateinit var drawerLayout: DrawerLayout
    lateinit var drawerNavView: NavigationView
    /**
     * Time in epoch milliseconds of the last back press that showed the exit warning; it starts at
     * zero, so the first press at the root always warns.
     */
    private var lastExitClickTime: Long = 0

    /**
     * One fixed instance is used so that onDestroy can unregister the same callback that onCreate
     * registered.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            // Connectivity callbacks arrive off the main thread, so the update is launched on
            // lifecycleScope, which runs on the main dispatcher and is cancelled when the activity
            // is destroyed.
            lifecycleScope.launch {
                vm.setInternetStatus(true)
            }
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            lifecycleScope.launch {
                vm.setInternetStatus(false)
            }
        }
    }

    private fun initViews()  {
        bottomNavView = binding.bottomNav
        drawerLayout = binding.drawerLayout
        drawerNavView = binding.navigationView
    }

    private fun setScreenTitle(@StringRes id: Int)  {
        supportActionBar?.title = getString(id)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.action_bar, menu)
        return true
    }

    /**
     * The toolbar home arrow is routed through onBackPressed, so it gets the same error, balance
     * and exit handling as the system back button.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.bt_action_bar_menu -> {
                drawerLayout.openDrawer(Gravity.LEFT)
                return true
            }
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setting this activity as lifecycle owner lets LiveData expressions in the layout update
        // only while the activity is active.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        binding.lifecycleOwner = this
        binding.setViewModel(vm)
        setContentView(binding.root)
        initViews()
        // initViews must run before anything touches bottomNavView, drawerLayout or drawerNavView,
        // because those lateinit fields are filled from the binding.
        updateToolbar(true)

        // Track internet availability over Wi-Fi and cellular
        val networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()
        (getSystemService(ConnectivityManager::class.java) as ConnectivityManager)
            .requestNetwork(networkRequest, networkCallback)
        // The cast throws if content_container holds anything other than a NavHostFragment.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.content_container) as NavHostFragment
        val navController = navHostFragment.navController
        bottomNavView.setOnItemSelectedListener(NavBarItemListener(navController, 0))
        navController.addOnDestinationChangedListener(NavBarSyncListener(WeakReference(bottomNavView), navController))
        bottomNavView.setOnItemSelectedListener(NavBarItemListener(navController, 1))

        drawerNavView.setNavigationItemSelectedListener(DrawerItemListener(navController, drawerNavView, 0))
        navController.addOnDestinationChangedListener(DrawerSyncListener(WeakReference(drawerNavView), navController))

        drawerNavView.menu.clear()
        drawerNavView.inflateMenu(R.menu.drawer_menu_release)
        drawerNavView.setNavigationItemSelectedListener(DrawerItemListener(this, navController))

        vm.state.observe(this, MainStateObserver(this, navController, vm)::invoke)
        // triggerRefresh in onBackPressed leads here while a global error is shown, and the data
        // is then cleared with the null-error case.
        vm.refreshRequested.observe(this) { vm.clearData(BaseClearCases.NULL_ERROR_CASE) }
        // A null loading value counts as false, so the bottom bar stays hidden until a destination
        // sets the flag to true.
        vm.loadingStatus.observe(this) { loading ->
            bottomNavView.visibility = if (loading != null && loading) View.VISIBLE else View.GONE
        }
        navController.addOnDestinationChangedListener(NavDestinationListener(this))

        // Any non-null status re-applies the toolbar; setDrawerLocked writes this LiveData on
        // every destination change.
        vm.internetStatus.observe(this) { status ->
            status?.let {
                updateToolbar(true)
            }
        }
    }

    /**
     * Unregisters the callback registered with requestNetwork in onCreate, since the callback
     * holds a reference to this activity.
     */
    override fun onDestroy() {
        (getSystemService(ConnectivityManager::class.java) as ConnectivityManager)
            .unregisterNetworkCallback(networkCallback)
        super.onDestroy()
    }

    /**
     * The checks run in order: a global error turns back into a retry, the balance screen goes to
     * card reading instead of leaving, and only then do the back stack and exit logic apply.
     */
    override fun onBackPressed() {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.content_container) as NavHostFragment
        val navController = navHostFragment.navController

        if(vm.state.value?.globalError != null){
            vm.triggerRefresh()
            return
        }
        if(navController.currentDestination?.id == R.id.balance_dest){
            navController.navigate(R.id.balance_to_read_card_dest, Bundle(), null)
            return
        }

        // A missing nav host gives a null count, which is not 0, so the press falls through to
        // BACK.
        val size = supportFragmentManager.findFragmentById(R.id.content_container)?.childFragmentManager?.let { it.backStackEntryCount }
        // At the root, a second press within 2000 ms exits. A press at 10000 ms warns and stores
        // 10000; a press at 11500 ms sees 12000 > 11500 and exits; a press at 12500 ms would warn
        // again and store the new time.
        val action = if (size == 0)
            when {
                lastExitClickTime + 2000 > System.currentTimeMillis() -> MainBackStackCases.EXIT
                else -> {
                    lastExitClickTime = System.currentTimeMillis()
                    MainBackStackCases.EXIT_WARNING
                }
            }
        else MainBackStackCases.BACK
        when (action) {
            MainBackStackCases.BACK -> super.onBackPressed()
            MainBackStackCases.EXIT_WARNING -> Toast.makeText(this, getString(R.string.exit_warning), Toast.LENGTH_SHORT).show()
            else -> finish()
        }
    }


    /**
     * Re-registers binding.toolbar as the support action bar each time and always shows it, so
     * callers that want the bar hidden call hide afterwards.
     */
    private fun updateToolbar(isEnable: Boolean) {
        delegate.setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(isEnable)
        supportActionBar?.setHomeButtonEnabled(isEnable)
        supportActionBar?.show()
    }


    /**
     * MainStateObserver calls this with the current destination id on each state that has no
     * global error. Titles are still set on screens whose action bar is hidden.
     */
    fun applyDestination(destinationId: Int) {
        when (destinationId) {
            R.id.profile_dest -> {
                updateToolbar(true)
                setDrawerLocked(locked = false)
                vm.loadingStatus.setValue(false)
                setScreenTitle(R.string.ab_profile_title)
                drawerLayout.closeDrawer(3)
            }
            R.id.manual_dest -> {
                updateToolbar(true)
                setDrawerLocked(locked = true)
                vm.loadingStatus.setValue(false)
                // The manual screen hides its action bar only when isAppFirstRun is false; true or
                // a null state keeps the bar shown.
                if (vm.state.value?.isAppFirstRun == false)
                    supportActionBar?.hide()
                setScreenTitle(R.string.ab_manual_title)
                drawerLayout.closeDrawer(3)
            }
            R.id.balance_dest -> {
                updateToolbar(true)
                setDrawerLocked(locked= false)
                vm.loadingStatus.setValue(true)
                setScreenTitle(R.string.ab_balance_title)
                drawerLayout.closeDrawer(3)
            }

            R.id.faq_dest -> {
                updateToolbar(true)
                setDrawerLocked(locked = true)
                vm.loadingStatus.setValue(false)
                supportActionBar?.hide()
                setScreenTitle(R.string.faq_title)
            }
            R.id.history_dest -> {
                updateToolbar(true)
                setDrawerLocked(locked= false)
                vm.loadingStatus.setValue(true)
                setScreenTitle(R.string.ab_history_title)
            }



            R.id.linked_bank_cards_dest -> {
                updateToolbar(true)
                setDrawerLocked(locked = false)
                vm.loadingStatus.setValue(false)
                supportActionBar?.hide()
                setScreenTitle(R.string.linked_bank_cards_title)
                drawerLayout.closeDrawer(3)
            }
            R.id.linked_cards_dest -> {
                updateToolbar(true)
                setDrawerLocked(locked = false)
                vm.loadingStatus.setValue(false)
                supportActionBar?.hide()
                setScreenTitle(R.string.linked_cards_menu_title)
                drawerLayout.closeDrawer(3)
            }
            R.id.rentevia_dest -> {
                updateToolbar(true)
                setDrawerLocked(locked = false)
                vm.loadingStatus.setValue(false)
                supportActionBar?.hide()
                setScreenTitle(R.string.rentevia_menu_title)
                drawerLayout.closeDrawer(3)
            }

            R.id.read_card_dest -> {
                setScreenTitle(R.string.ab_read_card)
                setDrawerLocked(locked = false)
                vm.loadingStatus.setValue(false)
                updateToolbar(false)
                supportActionBar?.hide()

                // Each time card reading becomes the destination, the view model clears data with
                // the args case.
                vm.clearData(BaseClearCases.CLEAR_ARGS_CASE)
            }
            else -> {
                setDrawerLocked(locked = true)
                vm.loadingStatus.setValue(false)
            }
        }
    }

    /**
     * Besides the lock mode, this writes internetStatus (false when locked, true when unlocked),
     * and that write makes the observer in onCreate re-apply the toolbar.
     */
    private fun setDrawerLocked(locked: Boolean) {
        val lockMode = if (locked) {
            vm.internetStatus.setValue(false)
            DrawerLayout.LOCK_MODE_LOCKED_CLOSED
        } else {
             vm.internetStatus.setValue(true)
            DrawerLayout.LOCK_MODE_UNLOCKED
        }
        drawerLayout.setDrawerLockMode(lockMode)
    }

    companion object {
        const val DEFAULT_ARG = 0
    }
}
