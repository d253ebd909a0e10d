/*
 * Turns read-card screen actions into new copies of the immutable state. Request actions set the
 * loading flag, success actions clear it and store their results, errors record an error case, and
 * clear actions reset chosen parts of the state.
 */
package app.readcard

import app.mvi.Reducer
import ru.solsatro.ui.cases.BaseClearCases
import ru.solsatro.ui.entities.GlobalError
import ru.solsatro.ui.features.read_card.mvi.ReadCardState

class ReadCardReducer : Reducer<ReadCardState, ReadCardAction> {
    override fun reduce(state: ReadCardState, action: ReadCardAction): ReadCardState {
        // Any action not listed here, including a ClearData case not listed below, returns the
        // same state unchanged. A keys result also drops the stored list response.
        return when (action) {
            is FetchCardsEmptyAction -> state.copy(isLoading = true)
            is FetchGalvaRenListSuccess -> state.copy(
                isLoading = false,
                galvaRenListResponse = action.galvaRenList
            )
            is ReadCardEmptyAction -> state.copy(isLoading = true)
            is FetchKeysSuccess -> state.copy(
                isLoading = false,
                cardKeys = action.cardKeys,
                galvaRenListResponse = null
            )
            is FetchCardAvailable -> state.copy(isLoading = true)
            is FetchCardAvailableSuccess -> state.copy(
                isLoading = false,
                isReplenishedCard = action.cardAvailable,
                cardToSave = action.cardArgs
            )
            is ReadCardError -> state.copy(errorCase = action.errorCase, globalError = action.error)
            is ClearData -> {
                when (action.clearCases) {
                    // Ends loading, drops the error case and replaces the global error.
                    BaseClearCases.ERROR_CASE -> state.copy(
                        isLoading = false,
                        errorCase = null,
                        globalError = GlobalError("","")
                    )
                    // Only the replenished flag is reset; cardToSave is kept.
                    BaseClearCases.CLEAR_ARGS_CASE -> state.copy(isReplenishedCard = null)
                    // Leaving for another fragment replaces the whole state with a fresh
                    // ReadCardState.
                    BaseClearCases.SWITCH_TO_ANOTHER_FRAG -> ReadCardState()
                    else -> state
                }
            }
            is NavigateTo -> state.copy(readCardNavigateCase = action.readCardNavigateCase)
            else -> state
        }
    }
}
