/*
 * Reduces each PaymentAction into a copy of PaymentState. isLoading goes true on InitPayment,
 * LockGuide and OpenPaymentMethods. It goes false on PaymentError, NavigateTo, a matched guide
 * update and RetryPayment. Guide-shown flags are stored per guide case. ClearPaymentData clears
 * groups of fields chosen by the enum ordinal. An unmatched action returns the same state.
 */
package app.payment

import app.mvi.Reducer
import ru.solsatro.ui.entities.GlobalError
import ru.solsatro.utils.guideUtils.GuideCases
import ru.solsatro.ui.features.payment.mvi.PaymentState

class PaymentReducer() :
    Reducer<PaymentState, PaymentAction> {

    override fun reduce(state: PaymentState, action: PaymentAction): PaymentState {
        var newState: PaymentState

        when (action) {
            is InitPayment -> {
                // InitPayment leaves an earlier errorCase and globalError in place. Only
                // ClearPaymentData with ordinal 0 or 3 clears them.
                newState = state.copy(
                    isLoading = true,
                    paymentArgs = action.paymentArgs,
                    replenishmentStateList = action.replenishmentStates,
                )
            }

            is PaymentError -> {
                // GlobalError gets the error's desc and then its btnTitle, by position.
                newState = state.copy(
                    isLoading = false,
                    errorCase = action.errorCase,
                    globalError = GlobalError(
                        action.error.desc,
                        action.error.btnTitle,
                    ),
                )
            }

            is NavigateTo -> {
                newState = state.copy(
                    isLoading = false,
                    paymentNavigateCase = action.paymentNavigateCase,
                )
            }

            is LockGuide -> {
                // onActionStarted stays true until ResetGuide, or until ordinal 3 of
                // ClearPaymentData rebuilds the whole state.
                newState = state.copy(
                    isLoading = true,
                    onActionStarted = true,
                )
            }

            is ResetGuide -> {
                newState = state.copy(
                    onActionStarted = false,
                )
            }

            is UpdateGuideState -> {
                // The shown flag goes to the guide it was read for; other guides leave the state.
                newState = when (action.guideCases) {
                    // For example, PAYMENT_REPL_GUIDE with true sets replPaymentGuide to true and
                    // ends loading. An unmatched guide case leaves isLoading as it was.
                    GuideCases.PAYMENT_REPL_GUIDE -> state.copy(isLoading = false, replPaymentGuide = action.statePaymentGuide)
                    GuideCases.PAYMENT_REPL_SBP_GUIDE -> state.copy(isLoading = false, replPaymentSbpGuide = action.statePaymentGuide)
                    GuideCases.PAYMENT_PASS_GUIDE -> state.copy(isLoading = false, passPaymentGuide = action.statePaymentGuide)
                    GuideCases.PAYMENT_PASS_SBP_GUIDE -> state.copy(isLoading = false, passPaymentSbpGuide = action.statePaymentGuide)
                    else -> state
                }
            }

            is OpenPaymentMethods -> {
                newState = state.copy(
                    isLoading = true,
                )
            }

            is CloseScreen -> {
                // CloseScreen only sets timerFinished and leaves the loading flag alone.
                newState = state.copy(
                    timerFinished = true,
                )
            }

            is OnOrderInfo -> {
                // The option's position decides which flag receives the value
                newState = state.copy(
                    isCheсkPaidState = action.isCheckPaidState,
                )
            }

            is ClearPaymentData -> {
                // The branch depends on the constant's position, so reordering the clearCases enum
                // changes which fields are cleared. An ordinal above 3 throws
                // NoWhenBranchMatchedException.
                newState = when (action.clearCases.ordinal) {
                    // Ordinal 0 clears only the error: errorCase becomes null and globalError
                    // holds two empty strings.
                    0 -> state.copy(
                        errorCase = null,
                        globalError = GlobalError("", ""),
                    )

                    // Ordinal 1 drops all three argument holders and keeps the error and guide
                    // fields.
                    1 -> state.copy(
                        paymentArgs = null,
                        replenishmentArgs = null,
                        talvoVelArgs = null,
                    )

                    // Ordinal 2 clears param and sets the check-paid flag back to true.
                    2 -> state.copy(
                        param = null,
                        isCheсkPaidState = true,
                    )

                    // Ordinal 3 throws away every field, loading and guide flags included, and
                    // uses the PaymentState defaults.
                    3 -> PaymentState()

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            is SaveParams -> {
                newState = state.copy(
                    param = action.params,
                )
            }

            is RetryPayment -> {
                // RetryPayment only ends loading, so errorCase and globalError stay until they are
                // cleared.
                newState = state.copy(
                    isLoading = false,
                )
            }

            else -> {
                newState = state
            }
        }

        return newState
    }
}
