/*
 * Handles main-screen actions by reading and writing shared preferences and dispatching follow-up
 * actions to the store. A ResetState starts a chain: it may wipe stored credentials after a
 * version change, picks a start state and dispatches CheckStartAppState, which picks an API URL
 * and dispatches FetchMainState, which in turn dispatches Retry. Dismiss resends pending logs
 * through LogService, Back flips the stored API URL flag, and a logout clear-data case wipes the
 * key and PIN.
 */
package ru.solsatro.ui.features.main.mvi

import android.content.Context

import app.mvi.Action
import app.mvi.Middleware
import app.mvi.MviState
import app.mvi.Store

import app.di.AppInfo

import app.ui.util.AppUtils

import java.sql.Date
import java.text.SimpleDateFormat

import logging.LoggingBody
import logging.ReplenishmentLogsBody

import ui.main.actions.Back
import ui.main.actions.BaseClearData
import ui.main.actions.CheckStartAppState
import ui.main.actions.Dismiss
import ui.main.actions.FetchMainState
import ui.main.actions.MainAction
import ui.main.actions.ResetState
import ui.main.actions.Retry

import repository.LogService

import ru.solsatro.data.Return
import ru.solsatro.ui.cases.BaseClearCases
import ru.solsatro.ui.core.redux.BaseStore
import ru.solsatro.ui.features.main.domain.StartAppState
import ru.solsatro.utils.guideUtils.GuideCases

class MainMiddleware(
    private val appInfo: AppInfo,
    private val logService: LogService,
    private val appPrefs: AppUtils,
    private val context: Context,
) : Middleware<MainState, MainAction> {

    /**
     * Performs side effects only and never returns a new state; any state change has to come from
     * the actions it dispatches.
     */
    override suspend fun handle(
        action: MainAction,
        state: MainState,
        store: Store<MainState, MainAction>
    ) {
        action as MainAction
        state as MainState

        when (action) {
            is ResetState -> {
                val appVersion = appInfo.appVersion

                // Reset stored values when the app version has changed
                val prefs = context.getSharedPreferences("version_prefs", Context.MODE_PRIVATE)
                // A missing value becomes an empty string, so a first install counts as a version
                // change.
                val savedAppVersion = prefs.getString("version_prefs", null).orEmpty()
                // Any mismatch, upgrade or downgrade, clears PIN, key, biometry, auth type, open
                // order and every guide-shown flag.
                if (savedAppVersion.isBlank() || appVersion != savedAppVersion) {
                    appPrefs.savePin(null, context)
                    appPrefs.saveKey(null, context)
                    appPrefs.saveBiometryState(null, context)
                    appPrefs.saveAuthType(null, context)
                    appPrefs.saveOpenOrder(context, null)
                    GuideCases.values().forEach { guide ->
                        appPrefs.setGuideShown(guide, false, context)
                    }

                    // Saving the current version means the next ResetState with the same version
                    // skips the wipe.
                    val editor = context.getSharedPreferences("version_prefs", Context.MODE_PRIVATE)
                        .edit()
                    editor.putString("version_prefs", appVersion)
                    editor.apply()

                }

                // For example, splash shown gives FIRST_START; otherwise a stored "AUTH_BIOMETRY"
                // gives AUTH_BIOMETRY, and a null auth type becomes "FIRST_START", which maps to
                // WELCOME_START. A stored string matching no constant makes valueOf throw.
                val startAppState = when {
                    appPrefs.isSplashShown(context) -> StartAppState.FIRST_START
                    else -> {
                        val authType = context.getSharedPreferences("auth_type_prefs", Context.MODE_PRIVATE)
                            .getString("auth_type_prefs", null)
                        when (StartAppState.valueOf(authType ?: "FIRST_START")) {
                            StartAppState.AUTH_BIOMETRY -> StartAppState.AUTH_BIOMETRY
                            else -> StartAppState.WELCOME_START
                        }
                    }
                }

                // Uses the same splash check as the FIRST_START branch above, so both values
                // agree.
                val isFirstRun = appPrefs.isSplashShown(context)

                store.dispatch(CheckStartAppState(startAppState, isFirstRun))
            }

            is CheckStartAppState -> {

                // The flag chosen here is the one Back inverts, so each Back switches which URL
                // the next check picks.
                val urlApi = if (appPrefs.isUrlApiEnabled(context)) {
                    "https://test.api.example"
                } else {
                    "https://api.example/"
                }

                val appVersion = appInfo.appVersion
                val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val netDate = Date(1719329539545L)
                val buildTimeFormatted = df.format(netDate)

                store.dispatch(
                    FetchMainState(
                        urlApi,
                        appVersion
                    )
                )
            }

            is FetchMainState -> {

                // Nothing is fetched at this step; the store only receives Retry.
                store.dispatch(
                    Retry.INSTANCE
                )
            }

            is Dismiss -> {
                // Runs on the caller's coroutine, so the handler waits until every pending log has
                // been tried.
                onIncorrectTransaction()
            }

            is Back -> {
                // Writes the inverse of the current value under the url_api_prefs key with apply,
                // which saves in the background.
                val isUrlApiEnabled = !appPrefs.isUrlApiEnabled(context)
                val urlApiPrefs = context.getSharedPreferences("url_api_prefs", Context.MODE_PRIVATE)
                val editor = urlApiPrefs.edit()
                editor.putBoolean("url_api_prefs", isUrlApiEnabled)
                editor.apply()
            }

            is BaseClearData -> {
                when (action.baseClearCases) {
                    // Logout keeps guide flags and the saved version and only resets credentials
                    // and auth settings to fixed strings.
                    BaseClearCases.LOG_OUT_CASE -> {
                        appPrefs.saveKey(null, context)
                        appPrefs.savePin(null, context)
                        appPrefs.saveBiometryState("SET_AUTH_TYPE", context)
                        appPrefs.saveAuthType("WELCOME_START", context)
                    }

                    else -> {
                        // do nothing
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Sends unsent logs one at a time and deletes each only after its send succeeds, so failed
     * logs remain for a later Dismiss.
     */
    suspend fun onIncorrectTransaction() {
        val allLogs = logService.getUnsentLogs()
        allLogs.forEach { log ->
            val logBody = ReplenishmentLogsBody(
                log
            )
            val isOk = isLogsSendOk(logBody)
            if (isOk) {
                logService.deleteLog(log)
            }
        }
    }

    /**
     * Only Return.Success counts as sent; Failure, Error and any other result give false.
     */
    suspend fun isLogsSendOk(logBody: LoggingBody): Boolean {
        return when (logService.sendLogs(logBody)) {
            is Return.Success -> {
                true
            }

            is Return.Failure,
            is Return.Error -> false
            else -> false
        }
    }
}
