/*
 * Drives the balance screen's view model through a real BaseStore wired like the app's:
 * BalanceReducer plus BalanceMiddleware over the repositories of a logged-in StandInBackend. Each
 * test seeds a wallet card with showCard, which registers the card on the backend and dispatches
 * InitArgs. It then taps through BalanceVM and polls the store with await, which idles the main
 * looper until a condition holds. balanceScreen inflates the real layout and binds it to the view
 * model, so clicks go through the views. Amounts are kopecks: 1_450_000 is 14 500 ₽.
 */
package ru.solsatro.ui.features.balance

import android.app.Application
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import app.mvi.Middleware
import app.mvi.Reducer
import app.nav.NavAction
import app.ui.util.AppUtils
import balance.BalanceAction
import balance.BalanceReducer
import balance.BalanceState
import balance.InitArgs
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.solsatro.R
import ru.solsatro.data.Return
import ru.solsatro.data.remote.entities.FailureResponse
import ru.solsatro.data.remote.entities.card.Fee
import repository.AuthRepository2
import ru.solsatro.data.remote.entities.auth.AccessEmailCodeResponse
import ru.solsatro.data.remote.entities.post_body.AccessEmailCodeBody
import ru.solsatro.ui.core.redux.BaseStore
import ru.solsatro.ui.entities.args.CardArgs
import ru.solsatro.ui.features.balance.mvi.BalanceMiddleware
import ru.solsatro.ui.features.StandInBackend
import ui.binding.BalanceBinding
import ui.binding.BalanceBinding2
import ui.binding.BalanceBindingImpl2
import ui.binding.BalanceCardBindingImpl
import ui.binding.BalanceCardFullBindingImpl

/** The balance store as MiddlewareStore's balance constructor builds it: default state, BalanceReducer, BalanceMiddleware. */
@Suppress("UNCHECKED_CAST")
fun balanceStore(s: StandInBackend, auth: AuthRepository2 = s.auth) = BaseStore(BalanceState(), BalanceReducer(s.context) as Reducer<BalanceState, BalanceAction>,
    listOf(BalanceMiddleware(s.reg, auth, s.cards, AppUtils, s.context) as Middleware<BalanceState, BalanceAction>))

/** The balance screen's layout for the device's size, bound to vm by the Impl DataBinderMapperImpl picks for its tag. */
fun balanceScreen(vm: BalanceVM): BalanceBinding {
    // Inflation goes through Theme_Prostor so the theme attributes used by the layout resolve.
    val themed = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Prostor)
    val root = LayoutInflater.from(themed).inflate(R.layout.fragment_balance, null)
    // The root view's tag records which size variant of fragment_balance was inflated, and each
    // variant needs its own binding class; an unrecognised tag falls back to BalanceBindingImpl2.
    val binding = when (root.tag) {
        "layout-normal/fragment_balance_0" -> BalanceCardBindingImpl(null, root)
        "layout-xlarge/fragment_balance_0" -> BalanceCardFullBindingImpl(null, root)
        "layout-large/fragment_balance_0" -> BalanceBinding2(null, root)
        else -> BalanceBindingImpl2(null, root)
    }
    // setVm attaches the view model and executePendingBindings applies the bound values at once,
    // so callers can read visibilities and click views right after this returns.
    return binding.apply {
        setVm(vm)
        executePendingBindings()
    }
}

/** BalanceVM on that store, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BalanceVMTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new instance for each test, so each test gets its own logged-in backend and
     * store; the email-confirm test expects this login email to come back in the navigation
     * arguments.
     */
    private val session = StandInBackend().apply { logIn(email = "user@example.ru") }
    private val store = balanceStore(session)
    private val vm = BalanceVM(store, context)
    /**
     * A getter, not a stored value, so each read inside an await sees the latest state.
     */
    private val ui get() = store.state.value.ui

    /** A wallet card with balance kopecks and a fee percentage, as read-card hands it over. */
    private fun showCard(balance: Int, fee: Int) {
        // The backend gets the card first, with the same UID, number, balance and fee as the
        // CardArgs dispatched next, so both sides describe one card.
        session.backend.addWalletCard(UID, "123456789", balance, fee)
        // runBlocking waits only for dispatch to return; tests still use await for results that
        // appear once the main looper is idled.
        runBlocking { store.dispatch(InitArgs(CardArgs(UID, "123456789", balance, "Неактивна", true, Fee("PERCENT", fee), "WALLET", 0), "")) }
    }

    private fun await(done: () -> Boolean) {
        // Polls for up to 10 seconds, idling the main looper so posted work runs, and sleeping 10
        // ms between checks.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Checked once more after the loop, so a timeout fails here instead of letting the test go
        // on.
        assertTrue(done())
    }

    @After
    fun tearDown() = session.close()

    @Test
    fun otherAmountLiesWithin50And15000AndBalancePlusTopUpWithin15000() {
        // 14 500 ₽ on the card with no fee, which leaves 500 ₽ under the 15 000 ₽ cap.
        showCard(1_450_000, 0)
        vm.selectedAmount = "49"
        vm.onReplenishTap()
        // 49 is below the 50 ₽ minimum and the message lands in ui.otherAmountError; 15001 next
        // trips the 15 000 ₽ maximum.
        await { ui.otherAmountError == "Сумма не может быть меньше 50 ₽" }
        vm.selectedAmount = "15001"
        vm.onReplenishTap()
        await { ui.otherAmountError == "Сумма не может быть больше 15 000 ₽" }
        // 14 500 ₽ on the card: 600 ₽ more is refused, 500 ₽ goes on to the bank cards.
        vm.selectedAmount = "600"
        vm.onReplenishTap()
        // 600 passes the per-amount range, so the tap only stores it; the balance cap is checked
        // at onFillTap: 14 500 + 600 = 15 100, which is over 15 000.
        await { store.state.value.amount == 600 }
        vm.onFillTap()
        await { store.state.value.errorCase == BalanceErrorCases.ERROR_CARD_REPLENISHMENT }
        assertEquals("Баланс карты после пополнения не может превышать 15 000 ₽", store.state.value.globalError.desc)
        vm.selectedAmount = "500"
        vm.onReplenishTap()
        // 14 500 + 500 = 15 000 is exactly the cap and is let through.
        await { store.state.value.amount == 500 }
        vm.onFillTap()
        await { store.state.value.balanceNavigateCases is NavAction.ToValviLio }
        val args = (store.state.value.balanceNavigateCases as NavAction.ToValviLio).valviLioArgs
        // The navigation arguments carry kopecks: 500 ₽ is 50_000, and the balance is passed on
        // unchanged as 1_450_000.
        assertEquals(50_000, args.replenishmentAmount)
        assertEquals(1_450_000, args.balance)
    }

    @Test
    fun feeIsAddedAndCutToTwoDecimals() {
        // 10 000 kopecks (100 ₽) on the card with a 21 % fee.
        showCard(10_000, 21)
        // 99 ₽ + 21 % = 119.79 in decimal, 119.78999999999999 in double: cut, not rounded.
        vm.setChip(true, 99)
        // Waiting for the stored amount makes sure the button text read below was recomputed for
        // this chip.
        await { store.state.value.amount == 99 }
        assertEquals("Пополнить на: 119.78 ₽", ui.btnFillText)
        vm.setChip(true, 250)
        await { store.state.value.amount == 250 }
        // 250 × 1.21 = 302.5, shown without a trailing zero.
        assertEquals("Пополнить на: 302.5 ₽", ui.btnFillText)
    }

    @Test
    fun unconfirmedEmailSendsTheUserToConfirmIt() {
        showCard(10_000, 0)
        // The await reads vm.state rather than the store, so the view model already holds the
        // unconfirmed flag before the layout is bound to it.
        await { vm.state.value?.ui?.isEmailConfirmed == false }
        val screen = balanceScreen(vm)
        assertEquals(View.VISIBLE, screen.btnConfirmSum.visibility)
        // The click goes through the layout's binding to the view model and ends in navigation to
        // email confirmation, carrying the login email and the device key saved in AppUtils.
        screen.btnConfirmSum.performClick()
        await { store.state.value.balanceNavigateCases is NavAction.ToEmailConfirm }
        val args = (store.state.value.balanceNavigateCases as NavAction.ToEmailConfirm).confirmArgs
        assertEquals("user@example.ru", args.email)
        assertEquals(AppUtils.getSavedKey(context), args.deviceKey)
    }

    @Test
    fun aServerErrorOnTheEmailCodeOffersARetryNotASignIn() {
        val failing = object : AuthRepository2 by session.auth {
            override suspend fun accessEmailCode(body: AccessEmailCodeBody): Return<AccessEmailCodeResponse> = Return.Failure(FailureResponse(500, "Internal Server Error"))
        }
        // A separate store built with the failing repository; the class's own store is not used in
        // this test.
        val store = balanceStore(session, failing)
        // OnClose is dispatched with no card set up, and the assertions run right after dispatch
        // returns, so the failure must be handled within the dispatch.
        runBlocking { store.dispatch(balance.OnClose.INSTANCE) }
        assertEquals(BalanceErrorCases.ERROR_EMAIL_CONFIRM, store.state.value.errorCase)
        // A server error offers the try-again button title.
        assertEquals(context.getString(R.string.error_btn_try_again), store.state.value.globalError.btnTitle)
    }

    companion object {
        /**
         * Card UID shared by showCard's backend card and its CardArgs.
         */
        const val UID = "04a1b2c3d4e5f6"
    }
}
