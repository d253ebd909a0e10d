/*
 * Turns each replenishment action into a new ReplenishmentState through copy, so the previous
 * state is never changed and fields an action does not touch carry over. Most branches write
 * action fields straight into state. InitReplenishmentState reads a string resource and Dismiss
 * asks AppUtils whether the guide was shown. Event-log actions rebuild the EventLogs record with
 * one log string extended. ClearData nulls a different group of fields for each clear case, and
 * any unmatched action returns the state unchanged.
 */
package app.replenishment.mvi

import android.content.Context

import app.mvi.Reducer

import ru.solsatro.R
import ru.solsatro.data.local.room.entities.EventLogs
import ru.solsatro.ui.entities.GlobalError
import ru.solsatro.ui.features.replenishment.mvi.ReplenishmentState
import ru.solsatro.ui.features.replenishment.domain.ReplenishmentClearCase
import ru.solsatro.utils.guideUtils.GuideCases

import app.ui.util.AppUtils

/**
 * The helper and context are read only by the InitReplenishmentState and Dismiss branches; every
 * other branch depends on state and action alone.
 */
class ReplenishmentReducer(
    val helper: AppUtils,
    val context: Context
) : Reducer<ReplenishmentState, ReplenishmentAction> {

    override fun reduce(
        state: ReplenishmentState,
        action: ReplenishmentAction
    ): ReplenishmentState =
        when (action) {
            is SetInternetStatus -> {
                state.copy(isInternetEnable = action.isInternetEnable)
            }
            is InitReplenishmentState -> {
                state.copy(
                    description = context.getString(R.string.replenishment_put_card),
                    replArgs = action.replenishmentArgs
                )
            }
            is SaveParams -> {
                state.copy(param = action.params)
            }
            is SetCardKeys -> {
                state.copy(cardKeys = action.cardKeys)
            }
            is SetTest -> {
                // Each nullable SetTest field works as an optional patch where null keeps the
                // current value, so a SetTest carrying only a description leaves cardArgs and
                // isItTimeToPaid as they were.
                state.copy(
                    cardArgs = action.cardArgs ?: state.cardArgs,
                    description = action.description ?: state.description,
                    isItTimeToPaid = action.isItTimeToPaid ?: state.isItTimeToPaid
                )
            }
            is ReplenishmentError -> {
                // An error also ends loading, and incorrectBalance follows the same rule that null
                // keeps the old value.
                state.copy(
                    isLoading = false,
                    globalError = GlobalError(
                        desc = action.errorDesc,
                        btnTitle = action.errorBtTitle
                    ),
                    incorrectBalance = action.incorrectBalance ?: state.incorrectBalance
                )
            }
            is Close -> {
                // Close drops param and forces replGuide to true, whereas Dismiss recomputes
                // replGuide from whether the guide was already shown.
                state.copy(
                    param = null,
                    replGuide = true
                )
            }
            is Dismiss -> {
                state.copy(
                    replGuide = helper.isGuideShown(context, GuideCases.REPLENISHMENT_GUIDE)
                )
            }
            is Retry -> state.copy(globalError = null)
            is NavigateTo -> state.copy(replNavigationCase = action.replNavigationCase)
            is InitEventLogs -> state.copy(eventLogs = action.eventLogs)
            is SetServiceStatusDataList -> state.copy(topBarReplStateList = action.serviceStatusDataList)
            is SetReplCase -> state.copy(
                eventLogs = if (state.eventLogs != null) {
                    // Appends the case name followed by a bar, so operationLogs "A |" with case B
                    // becomes "A | B |"; repeated calls keep appending in the order actions
                    // arrive.
                    EventLogs(
                        transactionId = state.eventLogs.transactionId,
                        cardId = state.eventLogs.cardId,
                        balanceLogs = state.eventLogs.balanceLogs,
                        operationCase = state.eventLogs.operationCase,
                        operationLogs = state.eventLogs.operationLogs + " ${action.replCase.name} |"
                    )
                } else {
                    // Without a prior InitEventLogs nothing is logged, yet replCase below is still
                    // updated.
                    null
                },
                replCase = action.replCase
            )
            is OnReadCard -> state.copy(
                eventLogs = if (state.eventLogs != null) {
                    // Uses the same append pattern on balanceLogs with the card's balanceLog,
                    // copying the other log fields unchanged.
                    EventLogs(
                        transactionId = state.eventLogs.transactionId,
                        cardId = state.eventLogs.cardId,
                        balanceLogs = state.eventLogs.balanceLogs + " ${action.nfcCardData.balanceLog} |",
                        operationCase = state.eventLogs.operationCase,
                        operationLogs = state.eventLogs.operationLogs
                    )
                } else {
                    null
                }
            )
            is SetWrongCardBackCase -> {
                // Like an error, a wrong-card-back case also stops the loading indicator.
                state.copy(
                    isLoading = false,
                    wrongCardBackCase = action.wrongCardBackCase
                )
            }
            is ClearData -> {
                // This inner when has no else branch, so its four cases must cover
                // ReplenishmentClearCase; a new constant there needs a branch here to compile.
                when (action.clearCase) {
                    ReplenishmentClearCase.CLEAR_ARGS_CASE -> {
                        state.copy(
                            replArgs = null
                        )
                    }
                    ReplenishmentClearCase.CLEAR_CARD_KEYS_CASE -> {
                        state.copy(
                            cardKeys = null
                        )
                    }
                    ReplenishmentClearCase.CLEAR_REPL_ERROR -> state.copy(
                        globalError = null
                    )
                    // Clears keys, case and args together but leaves globalError and eventLogs in
                    // place.
                    ReplenishmentClearCase.CLEAR_CASE_SRSLS -> {
                        state.copy(
                            cardKeys = null,
                            replCase = null,
                            replArgs = null
                        )
                    }
                }
            }
            else -> state
        }
}
