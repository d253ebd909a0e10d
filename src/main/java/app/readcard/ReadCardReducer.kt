package app.readcard

import app.mvi.Reducer
import ru.solsatro.ui.entities.GlobalError
import ru.solsatro.ui.features.read_card.mvi.ReadCardState

class ReadCardReducer : Reducer<ReadCardState, ReadCardAction> {
    override fun reduce(state: ReadCardState, action: ReadCardAction): ReadCardState {
        // Pure mapping: each handled action returns a modified copy, and unhandled actions return
        // the state unchanged.
        return when (action) {
            is FetchCardsEmptyAction -> state.copy(isLoading = true)
            is FetchGalvaRenListSuccess -> state.copy(
                isLoading = false,
                galvaRen = action.galvaRen
            )
            is ReadCardEmptyAction -> state.copy(isLoading = true)
            is FetchKeysSuccess -> state.copy(
                isLoading = false,
                cardKeys = action.cardKeys,
                galvaRen = null
            )
            is FetchCardAvailable -> state.copy(isLoading = true)
            is FetchCardAvailableSuccess -> state.copy(
                isLoading = false,
                cardAvailable = action.cardAvailable,
                cardArgs = action.cardArgs
            )
            is ReadCardError -> state.copy(errorCase = action.errorCase, error = action.error)
            is ClearData -> {
                when (action.clearCases) {
                    // ReadCardError leaves isLoading untouched, so clearing the error is also what
                    // ends any loading spinner still shown.
                    ClearData.ClearCases.CLEAR_ERROR -> state.copy(
                        isLoading = false,
                        errorCase = null,
                        error = GlobalError("","")
                    )
                    ClearData.ClearCases.CLEAR_LINKED_CARDS -> state.copy(cardAvailable = null)
                    // Replaces the whole state with defaults, so keys, cards, arguments and any
                    // pending navigation are dropped too.
                    ClearData.ClearCases.CLEAR_ALL -> ReadCardState()
                    else -> state
                }
            }
            is NavigateTo -> state.copy(navigateCase = action.navigateCase)
            else -> state
        }
    }
}
