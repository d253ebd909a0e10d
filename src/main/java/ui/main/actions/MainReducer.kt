/*
 * Turns each MainAction into a new MainState. It copies only the fields that the action carries
 * and keeps the rest of the state as it was.
 */
package ui.main.actions

import app.mvi.Reducer
import ru.solsatro.ui.cases.BaseClearCases
import ru.solsatro.ui.features.main.mvi.MainState

/**
 * The main store's reducer. Every state it returns names the action that made it in currentAction,
 * which MainStateObserver matches by qualified class name.
 */
class MainReducer : Reducer<MainState, MainAction> {

    /**
     * Takes two steps: pick the changed fields by action type, then stamp the action's name.
     */
    override fun reduce(state: MainState, action: MainAction): MainState {
        // An action with no branch keeps the state, but it is still stamped below.
        val next = when (action) {
            is CheckStartAppState -> state.copy(
                startAppState = action.startAppState,
                isAppFirstRun = action.isAppFirstRun
            )
            is FetchMainState -> state.copy(
                urlApi = action.urlApi,
                uiAppVersion = action.uiAppVersion,
                buildTime = action.buildTime
            )
            is SetLoadingStatus -> state.copy(isLoading = action.isLoadStatus)
            is SetInternetStatus -> state.copy(isInternetStatus = action.isInternetEnable)
            is SetToastMessage -> state.copy(toastMsg = action.toastMsg)
            is SetCardArgs -> state.copy(cardArgs = action.cardArgs)
            is SetGalvaRenData -> state.copy(galvaRenData = action.galvaRenData)
            is SetGlobalError -> state.copy(globalError = action.globalError)
            is BaseClearData -> when (action.baseClearCases) {
                // CLEAR_ARGS_CASE drops only cardArgs. Any case other than the two named here
                // leaves the state unchanged.
                BaseClearCases.CLEAR_ARGS_CASE -> state.copy(cardArgs = null)
                // NULL_ERROR_CASE drops only globalError.
                BaseClearCases.NULL_ERROR_CASE -> state.copy(globalError = null)
                else -> state
            }
            else -> state
        }
        // Runs after the when, so every branch gets stamped. qualifiedName is the runtime class's
        // full name, such as the package plus SetLoadingStatus, and it is null for a local or
        // anonymous class.
        return next.copy(currentAction = action::class.qualifiedName)
    }
}
