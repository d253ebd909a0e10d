package galvaren

import app.mvi.Reducer
import ru.solsatro.ui.entities.GlobalError
import ru.solsatro.ui.features.linked_cards.domain.GalvaRenClearCases
import ru.solsatro.ui.features.linked_cards.domain.GalvaRenUI
import ru.solsatro.ui.features.linked_cards.mvi.GalvaRenState

/** [Reducer] implementation for [GalvaRenState] */
class GalvaRenReducer : Reducer<GalvaRenState, GalvaRenAction> {
    /**
     * Both casts throw ClassCastException for any other state or action type. The state is never
     * branched on, so every action applies in any state, and unknown actions return it unchanged.
     * InitAction sets isLoading until ShowRecyclerViewItemAction clears it. Its !! throws when
     * galvaRenResponse is null.
     */
    override fun reduce(currentState: GalvaRenState, action: GalvaRenAction): GalvaRenState =
        when (currentState) {
            else -> when (action) {
                is InitAction -> currentState.copy(
                    ui = currentState.ui.copy(
                        uid = action.uid,
                        isAddCardAvailable = action.isAddCardAvailable,
                        isLoading = true,
                        printNumber = action.printNumber
                    ),
                    responseCardsList = action.galvaRenResponse!!
                )
                is ShowRecyclerViewItemAction -> currentState.copy(
                    ui = currentState.ui.copy(
                        isLoading = false,
                        isListEmpty = action.isListEmpty
                    ),
                    rVCardsList = action.galvaRenList
                )
                is PostLinkedCardItemSuccessAction -> currentState.copy(
                    ui = currentState.ui.copy(
                        isAddCardAvailable = false,
                        isListEmpty = false
                    ),
                    newLinkedCardListResponse = action.newLinkedCardList,
                    newLinkedCardResponse = action.newLinkedCard
                )
                is ErrorAction -> currentState.copy(
                    errorCase = action.errorCase,
                    globalError = action.error
                )
                is ShowErrorAction -> currentState.copy(
                    errorMessage = action.errorMessage
                )
                is ClearDataAction -> when (action.clearCases) {
                    // Clears only the error fields to blank values. The ui, lists and navigation
                    // are kept.
                    GalvaRenClearCases.CLEAR_ERROR_CASE ->
                        currentState.copy(
                            errorMessage = "",
                            errorCase = null,
                            globalError = GlobalError("", "")
                        )
                    // Resets ui to GalvaRenUI defaults. It also empties both lists and drops
                    // the new card, the errors and any pending navigation.
                    GalvaRenClearCases.LEAVE_SCREEN ->
                        currentState.copy(
                            ui = GalvaRenUI(),
                            responseCardsList = emptyList(),
                            rVCardsList = emptyList(),
                            newLinkedCardResponse = null,
                            errorMessage = "",
                            errorCase = null,
                            globalError = GlobalError("", ""),
                            navigateCases = null
                        )
                }
                is NavigateToAction -> currentState.copy(
                    navigateCases = action.linkedCardNavigateCases
                )
                else -> currentState
            }
        }
}
