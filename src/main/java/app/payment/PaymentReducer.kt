package app.payment

import app.mvi.Reducer
import ru.solsatro.ui.entities.GlobalError
import ru.solsatro.ui.features.payment.mvi.PaymentState

class PaymentReducer() :
    Reducer<PaymentState, PaymentAction> {

    /**
     * Unmatched actions return the same instance.
     */
    override fun reduce(state: PaymentState, action: PaymentAction): PaymentState {
        var newState: PaymentState

        when (action) {
            is InitPayment -> {
                newState = state.copy(
                    loading = true,
                    paymentArgs = action.paymentArgs,
                    statePayment = action.replenishmentStates,
                )
            }

            is PaymentError -> {
                newState = state.copy(
                    loading = false,
                    paymentError = action.errorCase,
                    errorState = GlobalError(
                        action.error.desc,
                        action.error.btnTitle,
                    ),
                )
            }

            is NavigateTo -> {
                newState = state.copy(
                    loading = false,
                    paymentNavigateCase = action.paymentNavigateCase,
                )
            }

            is LockGuide -> {
                newState = state.copy(
                    loading = true,
                    lockGuide = true,
                )
            }

            is ResetGuide -> {
                // Only unlocks. The loading flag set by LockGuide stays until another action
                // clears it.
                newState = state.copy(
                    lockGuide = false,
                )
            }

            is UpdateGuideState -> {
                newState = state.copy(
                    loading = false,
                    statePaymentGuide = action.statePaymentGuide,
                )
            }

            is OpenPaymentMethods -> {
                newState = state.copy(
                    loading = true,
                )
            }

            is CloseScreen -> {
                newState = state.copy(
                    closeScreen = true,
                )
            }

            is OnOrderInfo -> {
                // The option's position decides which flag receives the value
                newState = when (action.type.ordinal) {
                    // Matching is by ordinal, so reordering the enum sends values to other flags.
                    // Ordinals 3 and 5 share isCheckPaidState, and any other ordinal leaves the
                    // state unchanged.
                    2 -> state.copy(
                        checkPaidNotification = action.value,
                    )

                    3, 5 -> state.copy(
                        isCheckPaidState = action.value,
                    )

                    4 -> state.copy(
                        checkPaidPrevState = action.value,
                    )

                    else -> return state
                }
            }

            is ClearPaymentData -> {
                // Also matched by ordinal, so reordering the enum changes what gets cleared. Any
                // ordinal above 3 throws NoWhenBranchMatchedException.
                newState = when (action.type.ordinal) {
                    // The error is replaced with an empty GlobalError rather than null, so
                    // errorState keeps a non-null value.
                    0 -> state.copy(
                        paymentError = null,
                        errorState = GlobalError("", ""),
                    )

                    1 -> state.copy(
                        paymentArgs = null,
                        paymentUrl = null,
                        orderInfo = null,
                    )

                    // Besides dropping params, this sets isCheckPaidState and requests back
                    // navigation.
                    2 -> state.copy(
                        params = null,
                        isCheckPaidState = true,
                        navigateBack = true,
                    )

                    // Replaces the whole state with defaults, including closeScreen, retry and
                    // lockGuide.
                    3 -> PaymentState()

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            is SaveParams -> {
                newState = state.copy(
                    params = action.params,
                )
            }

            is RetryPayment -> {
                newState = state.copy(
                    loading = false,
                    retry = true,
                )
            }

            else -> {
                newState = state
            }
        }

        return newState
    }
}
