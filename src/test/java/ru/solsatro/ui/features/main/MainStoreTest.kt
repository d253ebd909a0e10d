/*
 * Checks which start route the main store picks from shared preferences, and what a change of app
 * version wipes. start() builds a new MainStore with a log service that refuses to send,
 * dispatches ResetState, and requires Retry as the current action before it returns the state.
 * passedWelcome writes the preferences left behind by the welcome flow: the current app version,
 * the splash flag turned off, and a saved auth type. Robolectric gives each test a fresh
 * application, so each test starts with empty preferences.
 */
package ru.solsatro.ui.features.main

import android.app.Application
import android.content.Context
import app.di.AppInfo
import app.ui.util.AppUtils
import kotlinx.coroutines.runBlocking
import logging.LoggingBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import repository.LogService
import ru.solsatro.data.Return
import ru.solsatro.data.local.room.entities.EventLogs
import ru.solsatro.ui.features.main.domain.StartAppState
import ru.solsatro.ui.features.main.mvi.MainMiddleware
import ru.solsatro.ui.features.main.mvi.MainState
import ui.main.actions.MainReducer
import ui.main.actions.MainStore
import ui.main.actions.ResetState
import ui.main.actions.Retry

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainStoreTest {
    /**
     * The same application goes to the middleware and to pref(), so values written here are the
     * ones the middleware reads.
     */
    private val ctx: Context = RuntimeEnvironment.getApplication()
    private val appInfo = AppInfo()

    private object NoLogs : LogService {
        // Any attempt to send logs during start throws, which fails the test. The other methods
        // are no-ops or return nothing stored.
        override suspend fun sendLogs(body: LoggingBody): Return<Boolean> = throw AssertionError()
        override suspend fun getUnsentLogs(): List<EventLogs> = emptyList()
        override suspend fun insertLogs(logs: EventLogs) {}
        override suspend fun updateLogs(logs: EventLogs) {}
        override suspend fun deleteLog(logs: EventLogs) {}
    }

    private fun pref(name: String) = ctx.getSharedPreferences(name, Context.MODE_PRIVATE)

    /**
     * runBlocking returns only after dispatch finishes, so the state read is the one left after
     * the middleware has run.
     */
    private fun start(): MainState = runBlocking {
        val store = MainStore(MainState(), MainReducer(), MainMiddleware(appInfo, NoLogs, AppUtils, ctx))
        store.dispatch(ResetState.INSTANCE)
        store.state.value.also { assertEquals(Retry::class.qualifiedName, it.currentAction) }
    }

    private fun passedWelcome(authType: String?) {
        // commit writes synchronously, unlike apply, so the next start() is sure to see the value.
        pref("version_prefs").edit().putString("version_prefs", appInfo.appVersion).commit()
        pref("splash_prefs").edit().putBoolean("splash_prefs", false).commit()
        AppUtils.saveAuthType(authType, ctx)
    }

    @Test
    fun startRouteIsManualThenBiometryOrWelcome() {
        // With empty preferences the route is FIRST_START.
        assertEquals(StartAppState.FIRST_START, start().startAppState)
        passedWelcome("AUTH_BIOMETRY")
        assertEquals(StartAppState.AUTH_BIOMETRY, start().startAppState)
        passedWelcome("WELCOME_START")
        assertEquals(StartAppState.WELCOME_START, start().startAppState)
    }

    @Test
    fun versionChangeWipesKeyPinAndAuthType() {
        passedWelcome("AUTH_BIOMETRY")
        AppUtils.saveKey("key", ctx)
        AppUtils.savePin("1234", ctx)
        // Storing a version other than appInfo.appVersion makes the next start see a version
        // change.
        pref("version_prefs").edit().putString("version_prefs", "1.0").commit()
        // The route falls back to WELCOME_START even though AUTH_BIOMETRY was saved. The checks
        // below show the token, pin and auth type cleared, and the stored version updated to the
        // current one.
        assertEquals(StartAppState.WELCOME_START, start().startAppState)
        assertEquals("", AppUtils.readToken(ctx))
        assertEquals("", AppUtils.getSavedPin(ctx))
        assertEquals(null, pref("auth_type_prefs").getString("auth_type_prefs", null))
        assertEquals(appInfo.appVersion, pref("version_prefs").getString("version_prefs", null))
    }
}
