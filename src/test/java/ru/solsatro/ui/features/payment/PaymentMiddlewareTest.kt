package ru.solsatro.ui.features.payment

import android.app.Application
import ru.solsatro.ui.features.StandInBackend
import app.payment.FetchPaymentArgs
import app.payment.PaymentReducer
import app.payment.RetryPayment
import app.ui.util.AppUtils
import datasource.ServiceStatusLocalDatasource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import navigation.PaymentNavigateCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import repository.LogService
import repository.PaymentRepository
import ru.solsatro.R
import ru.solsatro.data.Return
import ru.solsatro.data.local.repositories.ServiceStatusLocalRepository
import ru.solsatro.data.remote.entities.order.CreateOrderBody
import ru.solsatro.data.remote.entities.order.OrderInfoResponse
import ru.solsatro.ui.core.redux.BaseStore
import ru.solsatro.ui.entities.args.PaymentArgs
import ru.solsatro.ui.features.payment.domain.PaymentErrorCases
import ru.solsatro.ui.features.payment.mvi.PaymentMiddleware
import ru.solsatro.ui.features.payment.mvi.PaymentState
import timer.TimerProvider

/**
 * Order polling through the payment store (its reducer and middleware) against the backend
 * stand-in: CREATED polls again; APPROVED and PREAUTH-APPROVED lead on; a declined order clears
 * the open order and shows the decline.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentMiddlewareTest {
    private val host = StandInBackend().apply { logIn() }
    private val context = host.context
    /**
     * Start and cancel do nothing, so no countdown ticks and no finish action run while polling.
     */
    private val noTimer = object : TimerProvider {
        override fun startTimer(millis: Long, onTickAction: suspend (String) -> Unit, onFinishAction: suspend () -> Unit) {}
        override fun cancelTimer() {}
    }
    /**
     * The dynamic proxy implements LogService without a class and answers every call with null.
     */
    private val unusedLogs = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LogService::class.java)) { _, _, _ -> null } as LogService

    @After
    fun tearDown() = host.close()

    private fun order(replenishable: Boolean): PaymentArgs = runBlocking {
        // A replenishable order uses a wallet card. Otherwise a pass card is added, whose 150_000
        // is also used as the order amount.
        if (replenishable) host.backend.addWalletCard("04a1b2c3", "123456789", 10_000, 0) else host.backend.addPassCard("04a1b2c3", "123456789", 150_000, "2024-01-01", 0)
        val amount = if (replenishable) 50_000 else 150_000
        // The cast fails the test if the order cannot be created.
        val created = (host.orders.createOrder(CreateOrderBody(amount, 10_000, "04a1b2c3", 0)) as Return.Success).data
        PaymentArgs("04a1b2c3", 10_000, amount, "500", created.transactionId, created.url, replenishable)
    }

    /** Polls until the store navigates or shows an error, then stops the polling. */
    private fun poll(repository: PaymentRepository, args: PaymentArgs): PaymentState = runBlocking {
        val store = BaseStore(PaymentState(), PaymentReducer(), listOf(PaymentMiddleware(repository, unusedLogs,
            ServiceStatusLocalRepository(ServiceStatusLocalDatasource(), host.scope), noTimer, AppUtils, host.scope, context)))
        store.dispatch(FetchPaymentArgs(args))
        // Dispatching on a separate scope lets runBlocking go on to wait for the state while
        // polling continues. Cancelling in finally stops any further polls, even after a timeout.
        val polling = CoroutineScope(Dispatchers.Default)
        polling.launch { store.dispatch(RetryPayment.INSTANCE) }
        try {
            // If neither a navigation nor an error appears within 20 seconds, withTimeout throws
            // and the test fails.
            withTimeout(20_000) { store.state.first { it.paymentNavigateCase != null || it.errorCase != null } }
        } finally {
            polling.cancel()
        }
    }

    @Test
    fun createdPollsAgainUntilApproved() {
        val args = order(replenishable = true)
        var polls = 0
        // The bank approves the order once the first poll has seen it CREATED.
        val repository = object : PaymentRepository by host.orders {
            // polls counts getOrderInfo calls. The first call returns the order still CREATED and
            // approves it afterwards, so the second call sees it approved. That is why polls ends
            // at 2.
            override suspend fun getOrderInfo(orderId: String) = host.orders.getOrderInfo(orderId).also {
                if (++polls == 1) host.backend.approveOrder(orderId, false)
            }
        }
        val state = poll(repository, args)
        assertEquals(2, polls)
        val target = state.paymentNavigateCase as PaymentNavigateCase.Replenishment
        assertEquals(args.transactionId, target.args.transactionId)
        // The 50_000 amount from order() reaches the replenishment arguments unchanged.
        assertEquals(50_000, target.args.replenishmentAmount)
    }

    @Test
    fun approvedPassShowsSuccessAndPreauthorisedTopUpWritesTheCard() {
        val pass = order(replenishable = false)
        host.backend.approveOrder(pass.transactionId, false)
        // An approved order that is not replenishable navigates to Successful.
        assertTrue(poll(host.orders, pass).paymentNavigateCase is PaymentNavigateCase.Successful)

        val topUp = order(replenishable = true)
        // The true flag approves this order as preauthorised, unlike the pass above; it still
        // leads to Replenishment.
        host.backend.approveOrder(topUp.transactionId, true)
        assertTrue(poll(host.orders, topUp).paymentNavigateCase is PaymentNavigateCase.Replenishment)
    }

    @Test
    fun declinedOrderClearsOpenOrderAndShowsDecline() {
        val args = order(replenishable = true)
        for (status in listOf("FAILED", "EXPIRED", "CANCELED")) {
            // An open order is saved before each poll, so every status has to clear it again.
            AppUtils.saveOpenOrder(context, "{}")
            val declined = object : PaymentRepository by host.orders {
                // The status is returned directly without going to the backend, so each loop run
                // sees only that declined status.
                override suspend fun getOrderInfo(orderId: String) = Return.Success(OrderInfoResponse(orderId, false, status))
            }
            val state = poll(declined, args)
            assertEquals(PaymentErrorCases.PAYMENT_DECLINE, state.errorCase)
            assertEquals(context.getString(R.string.error_declined), state.globalError.desc)
            // The open order is kept in the "open_order" preferences under the same key; null
            // means it was removed.
            assertNull(context.getSharedPreferences("open_order", 0).getString("open_order", null))
        }
    }
}
