package ru.solsatro.ui.features.read_card

import android.app.Application
import android.nfc.tech.MifareClassic
import android.os.Looper
import app.mvi.Middleware
import app.mvi.Store
import app.readcard.FetchCardsEmptyAction
import app.readcard.NavigateTo
import app.readcard.ReadCardAction
import app.readcard.ReadCardReducer
import app.readcard.ReadCardResetAction
import app.readcard.ReadCardStore
import app.readcard.ReadStartAppData
import app.ui.util.AppUtils
import balance.InitArgs
import cases.ReadCardNavigateCase
import com.google.gson.Gson
import common.BalanceReader
import common.BalanceWriter
import kotlinx.coroutines.runBlocking
import nfc.NfcCardManager
import nfc.card.BlockLayout
import nfc.card.MifareCardReader
import nfc.card.ReadConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import parser.CardKeysParser
import ru.solsatro.data.Return
import ru.solsatro.ui.features.StandInBackend
import ru.solsatro.data.remote.entities.order.CreateOrderBody
import ru.solsatro.data.remote.entities.post_body.GalvaRenBody
import ru.solsatro.stubs.FakeMifareCard
import ru.solsatro.stubs.ShadowMifareClassic
import ru.solsatro.ui.core.redux.BaseStore
import ru.solsatro.ui.entities.args.PaymentArgs
import ru.solsatro.ui.entities.args.ReplenishmentArgs
import ru.solsatro.ui.features.balance.BalanceVM
import ru.solsatro.ui.features.balance.balanceScreen
import ru.solsatro.ui.features.balance.balanceStore
import ru.solsatro.ui.features.read_card.mvi.ReadCardMiddleware
import ru.solsatro.ui.features.read_card.mvi.ReadCardState
import java.util.concurrent.TimeUnit

/** The read-card store (ReadCardStore: its reducer and middleware) with the card stand-in and the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowMifareClassic::class])
class ReadCardStoreTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    private val session = StandInBackend().apply { logIn(email = "user@example.ru") }

    /**
     * The middleware gets the session's card, order and linked-card repositories, an NFC manager
     * that reads MIFARE blocks and writes balances, and a key parser.
     */
    private fun middleware() = ReadCardMiddleware(session.cards, session.orders,
        NfcCardManager(MifareCardReader(ReadConfig(BlockLayout())), BalanceWriter(BalanceReader())),
        session.linkedCards, CardKeysParser(), AppUtils, context)

    /** Linked cards, then keys (as the screen starts), then the tap of a card holding 12345 kopecks. */
    private fun tapCard(uid: String): ReadCardState = runBlocking {
        // A new store on each call keeps state from an earlier tap from carrying over.
        val store = ReadCardStore(middleware(), ReadCardState(), ReadCardReducer())
        store.dispatch(FetchCardsEmptyAction.INSTANCE)
        val card = FakeMifareCard(hex(uid)).keys(8, hex("a0a1a2a3a4a5"), hex("b0b1b2b3b4b5"))
            .block(32, hex("39300000c6cfffff3930000020df20df"))
        // MifareClassic.get is served by ShadowMifareClassic, which is registered in @Config.
        store.dispatch(ReadStartAppData(MifareClassic.get(card.tag())))
        store.state.value
    }

    @After
    fun tearDown() = session.close()

    @Test
    fun walletCardLeadsToBalanceScreenWithItsBalance() = runBlocking {
        // The server balance of 12345 matches the amount the test puts on the card.
        session.backend.addWalletCard(UID, "123456789", 12345, 3)
        val state = tapCard(UID)
        // The screen navigates to balance when isReplenishedCard and cardToSave are both set.
        assertTrue(state.isReplenishedCard == true && state.errorCase == null)
        val balance = balanceStore(session)
        // cardToSave from the read state is the card the balance screen is opened with.
        balance.dispatch(InitArgs(state.cardToSave, ""))
        val vm = BalanceVM(balance, context)
        // Idling lets the view model post its state before the screen is built from it.
        shadowOf(Looper.getMainLooper()).idle()
        val screen = balanceScreen(vm)
        // A balance of 12345 is shown as "123.45 ₽", that is divided by 100 with two decimals.
        assertEquals("123.45 ₽", screen.tvAvailableSum.text.toString())
        assertEquals("Баланс карты", screen.tvDescription.text.toString())
    }

    @Test
    fun unavailableCardShowsServersReason() = runBlocking {
        session.backend.addWalletCard(UID, "123456789", 12345, 3)
        session.linkedCards.postLinkedCardItem(GalvaRenBody("Моя", UID))
        // The card is linked and then blocked on the server. The read then fails with
        // NOT_REPLENISH and the server's reason, and isReplenishedCard stays null.
        session.linkedCards.block(UID)
        val state = tapCard(UID)
        assertEquals(ReadCardErrorCases.NOT_REPLENISH, state.errorCase)
        assertEquals("Карта заблокирована", state.globalError.desc)
        assertEquals(null, state.isReplenishedCard)
    }

    @Test
    fun passShowsItsDates() = runBlocking {
        session.backend.addPassCard(UID, "123456789", 150_000, "2027-01-31", 0)
        // A second pass with a different date lets the test check how a pass is shown as inactive.
        session.backend.addPassCard("0a0b0c0d", "987654321", 150_000, "0001-01-01", 0)
        val balance = balanceStore(session)
        balance.dispatch(InitArgs(tapCard(UID).cardToSave, ""))
        assertEquals("2027-01-31", balance.state.value.ui.currentBalanceValue)
        // The pass's 150_000 shows as "1500.0 ₽", formatted differently from the wallet balance.
        assertEquals("1500.0 ₽", balance.state.value.ui.totalAmountValue)
        balance.dispatch(InitArgs(tapCard("0a0b0c0d").cardToSave, ""))
        assertEquals("Неактивна", balance.state.value.ui.currentBalanceValue)
    }

    @Test
    fun openOrderIsResumed() {
        session.backend.addWalletCard(UID, "123456789", 12345, 3)
        val order = runBlocking { (session.orders.createOrder(CreateOrderBody(50_000, 12345, UID, 2)) as Return.Success).data }
        // The arguments are saved as JSON under the open order. The store built next reads them
        // back, and the assert below compares against them.
        val args = PaymentArgs(UID, 12345, 500, "515 ₽", order.transactionId, order.url, true, true)
        AppUtils.saveOpenOrder(context, Gson().toJson(args))
        // Still CREATED: a new screen's view model reopens the payment page.
        val vm = ReadCardVM(ReadCardStore(middleware(), ReadCardState(), ReadCardReducer()))
        // A 10-second wall-clock loop idles the main looper in 100 ms steps and sleeps 20 ms so
        // background work can post state. It stops once a navigation case is set or time runs out.
        val end = System.currentTimeMillis() + 10_000
        while (vm.state.value?.readCardNavigateCase == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        assertEquals(ReadCardNavigateCase.PaymentCase(args), vm.state.value?.readCardNavigateCase)
        // Paid meanwhile: the card write (replenishment) is resumed with the order's amount, and
        // the payment page is not opened over it.
        session.backend.approveOrder(order.transactionId, false)
        val seen = mutableListOf<ReadCardNavigateCase>()
        // seen records every NavigateTo action this middleware is handed. Because it sits in the
        // same BaseStore as ReadCardMiddleware, it sees the actions that middleware dispatches.
        val recorder = object : Middleware<ReadCardState, ReadCardAction> {
            override suspend fun handle(action: ReadCardAction, state: ReadCardState, store: Store<ReadCardState, ReadCardAction>) {
                if (action is NavigateTo) seen.add(action.readCardNavigateCase)
            }
        }
        runBlocking {
            BaseStore(ReadCardState(), ReadCardReducer(), listOf(middleware(), recorder)).dispatch(ReadCardResetAction.INSTANCE)
        }
        // There is exactly one navigation: to replenishment with the uid, 12345, 500 and the
        // order's id, and not PaymentCase.
        assertEquals(listOf(ReadCardNavigateCase.ReplenishmentCase(ReplenishmentArgs(UID, 12345, 500, order.transactionId))), seen)
    }

    companion object {
        const val UID = "04a1b2c3d4e5f6"
        /**
         * Each pair of characters is parsed as base 16. For example, "0a0b" gives [10, 11], and
         * "a0" gives -96 after toByte. An odd-length string drops its last character.
         */
        fun hex(s: String) = ByteArray(s.length / 2) { s.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
    }
}
