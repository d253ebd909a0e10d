package galvaren

import app.mvi.Action
import app.mvi.MviState
import app.mvi.Reducer
import ru.solsatro.ui.entities.GlobalError
import ru.solsatro.ui.features.linked_cards.domain.GalvaRenUI
import ru.solsatro.ui.features.linked_cards.mvi.GalvaRenState

/** [Reducer] implementation for [GalvaRenState] */
class GalvaRenReducer : Reducer {
    /**
     * Both casts throw ClassCastException for any other state or action type. The state is never
     * branched on, so every action applies in any state, and unknown actions return it unchanged.
     * InitAction sets isLoading until ShowRecyclerViewItemAction clears it. Its !! throws when
     * galvaRenResponse is null.
     */
    override fun reduce(currentState: MviState, action: Action): MviState =
        when (currentState as GalvaRenState) {
            else -> when (action as GalvaRenAction) {
                is InitAction -> currentState.copy(
                    ui = currentState.ui.copy(
                        uid = action.uid,
                        isAddCardAvailable = action.isAddCardAvailable,
                        isLoading = true,
                        printNumber = action.printNumber
                    ),
                    galvaRenResponse = action.galvaRenResponse!!
                )
                is ShowRecyclerViewItemAction -> currentState.copy(
                    ui = currentState.ui.copy(
                        isLoading = false,
                        isListEmpty = action.isListEmpty
                    ),
                    galvaRenList = action.galvaRenList
                )
                is PostLinkedCardItemSuccessAction -> currentState.copy(
                    ui = currentState.ui.copy(
                        isAddCardAvailable = false,
                        isListEmpty = false
                    ),
                    newLinkedCardList = action.newLinkedCardList,
                    newLinkedCard = action.newLinkedCard
                )
                is ErrorAction -> currentState.copy(
                    errorCase = action.errorCase,
                    error = action.error
                )
                is ShowErrorAction -> currentState.copy(
                    errorMessage = action.errorMessage
                )
                is ClearDataAction -> when (action.clearCases) {
                    // Clears only the error fields to blank values. The ui, lists and navigation
                    // are kept.
                    LinkedCardClearCases.NO_ERROR ->
                        currentState.copy(
                            errorMessage = "",
                            errorCase = null,
                            error = GlobalError("", "")
                        )
                    // Resets ui to GalvaRenUI defaults. It also empties both lists and drops
                    // the new card, the errors and any pending navigation.
                    LinkedCardClearCases.ALL ->
                        currentState.copy(
                            ui = GalvaRenUI(),
                            galvaRenResponse = emptyList(),
                            galvaRenList = emptyList(),
                            newLinkedCard = null,
                            errorCase = null,
                            error = GlobalError("", ""),
                            linkedCardNavigateCases = null
                        )
                }
                is NavigateToAction -> currentState.copy(
                    linkedCardNavigateCases = action.linkedCardNavigateCases
                )
                else -> currentState
            }
        }
}
