package ru.solsatro.ui.features.replenishment

import android.app.Application
import android.nfc.tech.MifareClassic
import app.replenishment.mvi.ClearData
import app.replenishment.mvi.InitReplenishmentState
import app.replenishment.mvi.ReadCardData
import app.replenishment.mvi.ReplenishmentAction
import app.replenishment.mvi.ReplenishmentReducer
import app.replenishment.mvi.Retry
import app.ui.util.AppUtils
import common.BalanceReader
import common.BalanceWriter
import datasource.ServiceStatusLocalDatasource
import kotlinx.coroutines.runBlocking
import logging.LoggingBody
import navigation.ReplNavigationCase
import nfc.NfcCardManager
import nfc.card.BlockLayout
import nfc.card.MifareCardReader
import nfc.card.ReadConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import parser.CardKeysParser
import repository.LogService
import ru.solsatro.R
import ru.solsatro.data.Return
import ru.solsatro.data.local.repositories.ServiceStatusLocalRepository
import ru.solsatro.data.local.room.entities.EventLogs
import ru.solsatro.data.remote.entities.order.CreateOrderBody
import ru.solsatro.stubs.FakeMifareCard
import ru.solsatro.stubs.ShadowMifareClassic
import ru.solsatro.ui.core.redux.BaseStore
import ru.solsatro.ui.entities.args.ReplenishmentArgs
import ru.solsatro.ui.features.StandInBackend
import ru.solsatro.ui.features.replenishment.domain.ReplCases
import ru.solsatro.ui.features.replenishment.domain.ReplenishmentClearCase
import ru.solsatro.ui.features.replenishment.mvi.ReplenishmentMiddleware
import ru.solsatro.ui.features.replenishment.mvi.ReplenishmentState

/**
 * Writing a paid top-up to the card through the replenishment store (reducer and middleware), the
 * backend stand-in and the MIFARE card stand-in: 123.45 ₽ on the card, 50 ₽ paid.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowMifareClassic::class])
class ReplenishmentMiddlewareTest {
    private val uid = "04a1b2c3d4e5f6"
    private val host = StandInBackend().apply { logIn() }
    private val context = host.context
    /**
     * The uid is parsed two characters at a time as base 16 into the card's id bytes.
     */
    private val card = FakeMifareCard(uid.chunked(2).map { it.toInt(16).toByte() }.toByteArray())
        .keys(8, byteArrayOf(0xa0.toByte(), 0xa1.toByte(), 0xa2.toByte(), 0xa3.toByte(), 0xa4.toByte(), 0xa5.toByte()),
            byteArrayOf(0xb0.toByte(), 0xb1.toByte(), 0xb2.toByte(), 0xb3.toByte(), 0xb4.toByte(), 0xb5.toByte()))
        .block(32, block("39300000c6cfffff3930000020df20df"))
    private val nfc = NfcCardManager(MifareCardReader(ReadConfig(BlockLayout())), BalanceWriter(BalanceReader()))

    /** The Room side of the log, kept in memory: what was stored, sent and deleted. */
    private val logs = object : LogService {
        val stored = mutableListOf<EventLogs>()
        val sent = mutableListOf<LoggingBody>()
        // onUpdate runs after every updateLogs, once the stored list has changed.
        var onUpdate: (EventLogs) -> Unit = {}
        override suspend fun sendLogs(body: LoggingBody): Return<Boolean> = Return.Success(true).also { sent += body }
        override suspend fun getUnsentLogs() = stored.toList()
        override suspend fun insertLogs(logs: EventLogs) { stored += logs }
        // Any entry with the same transactionId is removed before the new one is added, so an
        // update replaces the entry and never duplicates it.
        override suspend fun updateLogs(logs: EventLogs) { stored.removeAll { it.transactionId == logs.transactionId }; stored += logs; onUpdate(logs) }
        override suspend fun deleteLog(logs: EventLogs) { stored.removeAll { it.transactionId == logs.transactionId } }
    }

    @After
    fun tearDown() = host.close()

    /**
     * Parses each pair of characters as one base-16 byte, for block contents.
     */
    private fun block(hex: String) = hex.chunked(2).map { it.toInt(16).toByte() }.toByteArray()

    /**
     * The state starts with isInternetEnable true, so the flow starts out online.
     */
    private fun store() = BaseStore<ReplenishmentState, ReplenishmentAction>(ReplenishmentState(isInternetEnable = true), ReplenishmentReducer(AppUtils, context), listOf(
        ReplenishmentMiddleware(host.cards, host.orders, logs, nfc,
            ServiceStatusLocalRepository(ServiceStatusLocalDatasource(), host.scope), context, CardKeysParser(), AppUtils)))

    /** A 50 ₽ top-up order for a card holding 123.45 ₽; the bank approves it unless told not to. */
    private fun start(approved: Boolean = true) = runBlocking {
        host.backend.addWalletCard(uid, "123456789", 12_345, 0)
        // The order is for 5_000 against a card balance of 12_345; the cast fails the test if
        // creation fails.
        val id = (host.orders.createOrder(CreateOrderBody(5_000, 12_345, uid, 0)) as Return.Success).data.transactionId
        if (approved) host.backend.approveOrder(id, false)
        // The store is returned already started, so each test begins after initialisation.
        store().also { it.dispatch(InitReplenishmentState(ReplenishmentArgs(uid, 12_345, 5_000, id))) }
    }

    private fun BaseStore<ReplenishmentState, ReplenishmentAction>.tap() = runBlocking { dispatch(ReadCardData(MifareClassic.get(card.tag()))) }

    @Test
    fun writeThenReReadShowsBalancePlusAmountAndTheLogIsSentThenDeleted() = runBlocking {
        val store = start()
        // With the order approved, the store reaches IR right after start, then SR after the first
        // tap and SRSLS after the second.
        assertEquals(ReplCases.IR, store.state.value.replCase)
        store.tap()
        assertEquals(ReplCases.SR, store.state.value.replCase)
        store.tap()
        assertEquals(ReplCases.SRSLS, store.state.value.replCase)
        // Re-reading the card with the keys kept in state gives 12_345 + 5_000 = 17_345, so the
        // write really landed on the card.
        assertEquals(17_345, (nfc.readCard(MifareClassic.get(card.tag()), store.state.value.cardKeys!!) as Return.Success).data.balance)
        // The log is sent exactly once during the flow.
        assertEquals(1, logs.sent.size)
        store.dispatch(ClearData(ReplenishmentClearCase.CLEAR_CASE_SRSLS))
        // Clearing after SRSLS deletes the stored log, leaving nothing unsent.
        assertEquals(emptyList<EventLogs>(), logs.getUnsentLogs())
    }

    @Test
    fun cardWithAnotherBalanceIsRefusedAndSentBackToReading() = runBlocking {
        // Block 32 is replaced before start, so the card no longer agrees with the server's 12_345
        // and the tap ends in WB.
        card.block(32, block("c14300003ebcffffc143000020df20df"))
        val store = start()
        store.tap()
        assertEquals(ReplCases.WB, store.state.value.replCase)
        assertEquals(context.getString(R.string.error_balance_incorrect), store.state.value.globalError?.desc)
        // Retry sets the navigation back to Default, which sends the user back to reading.
        store.dispatch(Retry.INSTANCE)
        assertEquals(ReplNavigationCase.Default, store.state.value.replNavigationCase)
    }

    @Test
    fun refusedPreAuthorisationShowsTheBankError() {
        val store = start(approved = false)
        // With the order not approved, the store reaches PABDE during start, without any tap.
        assertEquals(ReplCases.PABDE, store.state.value.replCase)
        assertEquals(context.getString(R.string.error_bank_debiting), store.state.value.globalError?.desc)
    }

    @Test
    fun tagLostDuringTheWriteShowsTheWriteError() {
        // When a log update's operationLogs ends with the " WD |" marker, the card loses its tag,
        // so the write that follows fails.
        logs.onUpdate = { if (it.operationLogs.endsWith(" WD |")) card.loseTag() }
        val store = start()
        store.tap()
        assertEquals(context.getString(R.string.error_nfc_write_error), store.state.value.globalError?.desc)
    }
}
