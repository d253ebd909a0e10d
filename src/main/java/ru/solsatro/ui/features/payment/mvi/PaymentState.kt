/*
 * Holds the payment screen's MVI state as one data-class snapshot of loading and error flags, a
 * navigation case, flow arguments, guide flags and replenishment entries; as a data class, it gets
 * copy(), which can derive new states from these defaults.
 */
package ru.solsatro.ui.features.payment.mvi

import androidx.annotation.Keep
import app.mvi.MviState
import state.ReplenishmentStateHolder
import replenishment.ReplenishmentState2
import ru.solsatro.ui.entities.GlobalError
import ru.solsatro.ui.entities.args.PaymentArgs
import ru.solsatro.ui.entities.args.ReplenishmentArgs
import ru.solsatro.ui.entities.args.TalvoVelArgs
import ru.solsatro.ui.features.payment.domain.PaymentErrorCases
import navigation.PaymentNavigateCase

@Keep
data class PaymentState(
    val isLoading: Boolean = false,
    val errorCase: PaymentErrorCases? = null,
    val paymentArgs: PaymentArgs? = null,
    val paymentNavigateCase: PaymentNavigateCase? = null,
    val param: Pair<Int, String>? = null,
    val replPaymentGuide: Boolean = true,
    val replPaymentSbpGuide: Boolean = true,
    val passPaymentGuide: Boolean = true,
    val passPaymentSbpGuide: Boolean = true,
    val isWebViewSet: Boolean = false,
    var isCheсkPaidState: Boolean = true,
    val replenishmentArgs: ReplenishmentArgs? = null,
    val talvoVelArgs: TalvoVelArgs? = null,
    val onActionStarted: Boolean = false,
    val timerFinished: Boolean = false,
    val replenishmentStateList: List<ReplenishmentStateHolder<ReplenishmentState2>> = emptyList(),
    val globalError: GlobalError = GlobalError("", "")
) : MviState
