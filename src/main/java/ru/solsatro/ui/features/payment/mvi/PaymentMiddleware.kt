/*
 * Runs the side effects of the payment screen's store: each action may call a repository, read or
 * save guide and open-order flags through AppUtils, start or cancel a timer, and dispatch
 * follow-up actions back into the store. A typical run goes FetchPaymentArgs, then InitPayment,
 * then OpenPaymentMethods, which starts a 10-second countdown ending in CloseScreen. RetryPayment
 * starts polling the order, and each result returns as OnOrderInfo to be turned into navigation,
 * another poll or a decline error. The helpers read store.state.value rather than the state
 * argument, so they see whatever the store holds after their own delays.
 */
package ru.solsatro.ui.features.payment.mvi

import android.content.Context
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import navigation.PaymentNavigateCase
import app.payment.CheckGuideState
import app.payment.CloseScreen
import app.payment.FetchPaymentArgs
import app.payment.HideGuide
import app.payment.InitPayment
import app.payment.NavigateTo
import app.payment.OnOrderInfo
import app.payment.OpenPaymentMethods
import app.payment.PaymentAction
import app.payment.PaymentError
import app.payment.RefreshState
import app.payment.ResetGuide
import app.payment.RetryPayment
import app.payment.SaveParams
import app.payment.SetCompletedGuide
import app.payment.StartGuide
import app.payment.UpdateGuideState
import app.mvi.Middleware
import app.mvi.Store
import repository.LogService
import repository.PaymentRepository
import repository.ServiceStatusRepository
import ru.solsatro.R
import ru.solsatro.data.Return
import ru.solsatro.data.remote.entities.order.OrderInfoResponse
import ru.solsatro.ui.cases.ServiceStatusCase
import ru.solsatro.ui.core.redux.BaseStore
import ru.solsatro.ui.entities.GlobalError
import ru.solsatro.ui.entities.args.PaymentArgs
import ru.solsatro.ui.entities.args.ReplenishmentArgs
import ru.solsatro.ui.entities.args.TalvoVelArgs
import ru.solsatro.ui.features.payment.domain.PaymentErrorCases
import ru.solsatro.utils.guideUtils.GuideCases
import timer.TimerProvider
import app.ui.util.AppUtils

class PaymentMiddleware constructor(
    private val paymentRepository: PaymentRepository,
    private val orderRepository: LogService,
    private val serviceStatusCase: ServiceStatusRepository,
    private val delayedRunner: TimerProvider,
    private val guideUtils: AppUtils,
    private val analytics: CoroutineScope,
    private val context: Context,
) : Middleware<PaymentState, PaymentAction> {

    /**
     * Actions not listed fall through to Unit. Some branches suspend for a long time;
     * RetryPayment, for example, does not return until polling stops.
     */
    override suspend fun handle(action: PaymentAction, state: PaymentState, store: Store<PaymentState, PaymentAction>) {
        when (action) {
            is FetchPaymentArgs -> fetchArgs(action.paymentArgs, store)

            is InitPayment      -> {
                // запускаем обработку OpenPaymentMethods в middleware
                store.dispatch(OpenPaymentMethods.INSTANCE)
            }

            is RetryPayment     -> {
                // Blocks inside this call until the polling loop ends.
                checkPaidStates(store)
            }

            is OnOrderInfo      -> {
                onOrderInfoAction(action.response, store)
            }

            is ResetGuide       -> {
                // ResetGuide is handled as a retry and restarts order polling through
                // RetryPayment.
                store.dispatch(RetryPayment.INSTANCE)
            }

            /**
             * Стартуем таймер на 10 секунд,
             * по истечении которого отправляем CloseScreen
             * */
            is OpenPaymentMethods -> {
                // Cancelling first means a repeated OpenPaymentMethods restarts the countdown from
                // the full 10 s (10 000 ms) instead of keeping the old deadline.
                delayedRunner.cancelTimer()
                delayedRunner.startTimer(
                    TimeUnit.SECONDS.toMillis(10),
                    onTickAction = {},
                    onFinishAction = { store.dispatch(CloseScreen.INSTANCE) },
                )
            }

            is CloseScreen -> {
                // Stopping the timer here means no CloseScreen comes from the countdown after the
                // screen has already closed.
                delayedRunner.cancelTimer()
            }

            is HideGuide -> {
                setErrorStatus(store)
            }
            is StartGuide -> {
                // The launch runs in a new Main scope that is not tied to this handle call, so
                // SaveParams is dispatched after handle may already have returned. Index 0 is
                // paired with the first hint text.
                fun onStart(message: String) {
                    CoroutineScope(Dispatchers.Main).launch {
                        store.dispatch(SaveParams(Pair(0, message)))
                    }
                }

                when (action.guideCases) {
                    // listOf(...)[0] yields just the one resolved string. Each of the four guide
                    // cases has its own hint, and any other case dispatches nothing.
                    GuideCases.PAYMENT_REPL_GUIDE -> onStart(listOf(context.getString(R.string.payment_repl_hint_1))[0])
                    GuideCases.PAYMENT_REPL_SBP_GUIDE -> onStart(listOf(context.getString(R.string.payment_repl_sbp_hint_1))[0])
                    GuideCases.PAYMENT_PASS_GUIDE -> onStart(listOf(context.getString(R.string.payment_pass_hint_1))[0])
                    GuideCases.PAYMENT_PASS_SBP_GUIDE -> onStart(listOf(context.getString(R.string.payment_pass_sbp_hint_1))[0])
                    else                  -> {}
                }
            }

            is RefreshState -> {
                fun onNextIndex(index: Int, message: String) {
                    CoroutineScope(Dispatchers.Main).launch {
                        store.dispatch(SaveParams(Pair(index, message)))
                    }
                }

                // Uses the same SaveParams route as StartGuide, but with index -1 and an empty
                // message.
                onNextIndex(-1, "")
            }

            is CheckGuideState -> {
                // All four payment guides have their stored shown flag read and passed back
                // through UpdateGuideState. Any other guide case is ignored.
                if (action.guideCases in listOf(GuideCases.PAYMENT_PASS_GUIDE, GuideCases.PAYMENT_REPL_GUIDE, GuideCases.PAYMENT_PASS_SBP_GUIDE, GuideCases.PAYMENT_REPL_SBP_GUIDE)) {
                    store.dispatch(UpdateGuideState(action.guideCases, guideUtils.isGuideShown(context, action.guideCases)))
                }
            }

            is SetCompletedGuide -> {
                // Only the two non-SBP guides are saved as shown. For example,
                // PAYMENT_REPL_SBP_GUIDE is checked above but never saved here.
                if (action.guideCases in listOf(GuideCases.PAYMENT_PASS_GUIDE, GuideCases.PAYMENT_REPL_GUIDE)) {
                    guideUtils.setGuideShown(guideCase = action.guideCases, true, context)
                }
            }

            else -> Unit
        }
    }

    private suspend fun checkPaidStates(store: Store<PaymentState, PaymentAction>) {
        // Each pass requests the order by transactionId when payment args exist. Only a Success
        // result is dispatched as OnOrderInfo, and failures are skipped silently until the next
        // pass.
        while (true) {
            store.state.value.paymentArgs?.let { paymentFlowData ->
                when (val r = paymentRepository.getOrderInfo(paymentFlowData.transactionId)) {
                    is Return.Success -> {
                        store.dispatch(OnOrderInfo(r.data))
                    }
                    else              -> {}
                }
            }
            // The flag is checked only after this delay, so the loop always waits at least 3 s. If
            // args are present, it also sends at least one request before it can exit.
            delay(3000)

            // until exit PaymentState
            if (!store.state.value.isCheсkPaidState) return
        }
    }

    private suspend fun fetchArgs(paymentArgs: PaymentArgs?, store: Store<PaymentState, PaymentAction>) {
        // Without args, a FETCH_USER_INFO error is dispatched and InitPayment is never sent, so
        // the close timer does not start.
        if (paymentArgs == null) {
            store.dispatch(
                PaymentError(
                    PaymentErrorCases.FETCH_USER_INFO,
                    GlobalError(
                        desc = context.getString(R.string.error_something_wrong),
                        btnTitle = context.getString(R.string.error_btn_try_again),
                    ),
                ),
            )
            return
        }
        // InitPayment carries the args and the MONEY_HOLDING status list. The handle branch for
        // InitPayment then dispatches OpenPaymentMethods.
        store.dispatch(
            InitPayment(
                paymentArgs,
                serviceStatusCase.fetchServiceStatusList(ServiceStatusCase.MONEY_HOLDING),
            ),
        )
    }

    private suspend fun onOrderInfoAction(response: OrderInfoResponse, store: Store<PaymentState, PaymentAction>) {
        val orderData = store.state.value.paymentArgs
        // Any status string not listed below dispatches nothing.
        when (response.status) {
            "CREATED" -> { // check payment with 5 sec delay
                if (orderData == null) return
                // After 5 s a new polling loop starts and sends its first request at once, because
                // checkPaidStates waits only after requesting.
                delay(5000)
                checkPaidStates(store)
            }
            "APPROVED"      -> {
                // The Replenishment args are rebuilt from the current state. When the args are
                // null or not replenishable, the success screen is shown.
                if (orderData != null && orderData.isReplenishable) { // если isReplenishable == true, возвращаем на экран заполнения суммы пополнения карты
                    store.state.value.paymentArgs?.run {
                        store.dispatch(
                            NavigateTo(
                                PaymentNavigateCase.Replenishment(
                                    ReplenishmentArgs(
                                        this.uId,
                                        this.balance,
                                        this.replenishmentAmount,
                                        this.transactionId,
                                    ),
                                ),
                            ),
                        )
                    }
                } else { // иначе показываем экран успешной оплаты
                    store.dispatch(
                        NavigateTo(
                            PaymentNavigateCase.Successful(
                                TalvoVelArgs(
                                    context.getString(R.string.successful_replenishment_card_replenished_renew),
                                ),
                            ),
                        ),
                    )
                }
            }
            "PREAUTH-APPROVED" -> {
                if (orderData != null && orderData.isReplenishable) { // если isReplenishable == true, возвращаем на экран заполнения суммы пополнения карты
                    // Unlike APPROVED, a replenishable order moves on only when response.isEnable
                    // is true; otherwise nothing is dispatched. The success branch ignores
                    // isEnable.
                    if (response.isEnable) {
                        store.state.value.paymentArgs?.run {
                            store.dispatch(
                                NavigateTo(
                                    PaymentNavigateCase.Replenishment(
                                        ReplenishmentArgs(
                                            this.uId,
                                            this.balance,
                                            this.replenishmentAmount,
                                            this.transactionId,
                                        ),
                                    ),
                                ),
                            )
                        }
                    }
                } else { // иначе показываем экран успешной оплаты
                    store.dispatch(
                        NavigateTo(
                            PaymentNavigateCase.Successful(
                                TalvoVelArgs(
                                    context.getString(R.string.successful_replenishment_card_replenished_renew),
                                ),
                            ),
                        ),
                    )
                }
            }
            "FAILED", "EXPIRED", "CANCELED" -> {
                if (orderData == null) return
                // The saved open order is cleared, and after a 1 s pause a PAYMENT_DECLINE error
                // is dispatched. With null args the method returns before clearing anything.
                guideUtils.saveOpenOrder(context = context, openOrder = null)
                delay(1000)
                store.dispatch(
                    PaymentError(
                        PaymentErrorCases.PAYMENT_DECLINE,
                        GlobalError(
                            desc = context.getString(R.string.error_declined),
                            btnTitle = context.getString(R.string.error_btn_continue),
                        ),
                    ),
                )
            }
        }
    }

    private suspend fun setErrorStatus(store: Store<PaymentState, PaymentAction>) {
        // Clears the saved open order, then passes a made-up OrderInfoResponse with status
        // "DECLINED" through the status branches of onOrderInfoAction.
        guideUtils.saveOpenOrder(context, null)
        onOrderInfoAction(
            response = OrderInfoResponse("", false, status = "DECLINED"),
            store = store,
        )
    }

}
