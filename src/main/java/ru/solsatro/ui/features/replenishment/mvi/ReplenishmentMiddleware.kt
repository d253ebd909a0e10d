/*
 * Drives a card top-up flow as a middleware. Each incoming action either causes a side effect
 * (payment and key requests, log storage, NFC card reads and writes, guide preferences) or is
 * turned into a follow-up action dispatched back into the store. The flow is a state machine keyed
 * by state.replCase: SetReplCase leads to OnReplenishmentStateChange, which saves the event logs
 * through SaveLogs, and the SaveLogs branch then runs the step for the current case. Each step
 * ends by dispatching the next SetReplCase or a ReplenishmentError. A card read passes through
 * ReadCardData, SetWrongCardBackCase and OnReadCard, where the balance on the card is compared
 * with the expected one. The scanned tag is kept in a field between the read and the later balance
 * write, so a write needs an earlier ReadCardData.
 */
package ru.solsatro.ui.features.replenishment.mvi

import android.content.Context
import android.nfc.TagLostException
import android.nfc.tech.MifareClassic
import card.CardData
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import logging.ReplenishmentLogsBody
import app.mvi.Middleware
import app.mvi.Store
import nfc.NfcCardManager
import parser.CardKeysParser
import app.replenishment.mvi.ClearData
import app.replenishment.mvi.Close
import app.replenishment.mvi.Dismiss
import app.replenishment.mvi.InitEventLogs
import app.replenishment.mvi.InitReplenishmentState
import app.replenishment.mvi.Load
import app.replenishment.mvi.NavigateTo
import app.replenishment.mvi.OnReadCard
import app.replenishment.mvi.OnReplenishmentStateChange
import app.replenishment.mvi.Open
import app.replenishment.mvi.ReadCardData
import app.replenishment.mvi.ReplenishmentAction
import app.replenishment.mvi.ReplenishmentError
import app.replenishment.mvi.Retry
import app.replenishment.mvi.SaveLogs
import app.replenishment.mvi.SetCardKeys
import app.replenishment.mvi.SetReplCase
import app.replenishment.mvi.SetServiceStatusDataList
import app.replenishment.mvi.SetTest
import app.replenishment.mvi.SetWrongCardBackCase
import app.replenishment.mvi.Start
import repository.CardRepositoryApi
import repository.LogService
import repository.PaymentRepository
import repository.ServiceStatusRepository
import ru.solsatro.R
import ru.solsatro.data.Return
import ru.solsatro.data.local.room.entities.EventLogs
import ru.solsatro.data.local.room.entities.OperationCase
import ru.solsatro.data.remote.entities.order.PreAuthBody
import ru.solsatro.data.remote.entities.order.PreAuthResponse
import ru.solsatro.ui.cases.ServiceStatusCase
import ru.solsatro.ui.entities.GlobalError
import ru.solsatro.ui.entities.args.ReplenishmentArgs
import ru.solsatro.ui.features.replenishment.domain.ReplCases
import ru.solsatro.ui.features.replenishment.domain.ReplenishmentClearCase
import ru.solsatro.ui.features.replenishment.domain.WrongCardBackCase
import ru.solsatro.utils.FirstStageReadCardException
import ru.solsatro.utils.NfcAuthCardException
import ru.solsatro.utils.ThirdStageReadCardException
import ru.solsatro.utils.guideUtils.GuideCases
import ru.solsatro.utils.nfc.entities.NfcBlock
import app.ui.util.AppUtils
import java.io.IOException

/**
 * Apart from the last scanned tag, no flow data lives here: the current case, args, keys, logs and
 * flags are read from store.state at the moment each step runs, so each step sees whatever the
 * store holds by then.
 */
class ReplenishmentMiddleware constructor(
    private val keysRepository: CardRepositoryApi,
    private val paymentRepository: PaymentRepository,
    private val logsRepository: LogService,
    private val nfcCardManager: NfcCardManager,
    private val serviceStatusSource: ServiceStatusRepository,
    private val context: Context,
    private val cardKeysParser: CardKeysParser,
    private val guideHelper: AppUtils
) : Middleware<ReplenishmentState, ReplenishmentAction> {

    /**
     * Tag from the most recent ReadCardData. Both readCardData and startBalanceWriting return
     * without doing anything while it is null. It is replaced on each new read and never cleared
     * here.
     */
    private var mifareTag: MifareClassic? = null

    /**
     * Routes each action by type and ignores unlisted actions. The SaveLogs branch is the hub that
     * case changes reach once logs are persisted, so a new case needs a mapping there and, if it
     * can fail, an entry in the Retry branch.
     */
    override suspend fun handle(
        action: ReplenishmentAction,
        state: ReplenishmentState,
        store: Store<ReplenishmentState, ReplenishmentAction>
    ) {
        when (action) {
            is Load -> deleteOpenOrder(store)
            is InitReplenishmentState -> initLogs(action.replenishmentArgs, store)
            is InitEventLogs -> store.dispatch(SetReplCase(ReplCases.FPA))
            is SetReplCase -> store.dispatch(OnReplenishmentStateChange(action.replCase))
            is OnReplenishmentStateChange -> onReplenishmentStateChange(store)
            is SaveLogs -> {
                // Logs are written before the step for the case runs, so the stored record is
                // updated even if that step then fails.
                logsRepository.updateLogs(action.eventLogs)
                // Switches on the state passed with this action. IR and FR both request the
                // FIRST_PUT_CARD service status list and SR requests SECOND_PUT_CARD. SRBCS does
                // no work and only moves on to SRSL. Unlisted cases, including the error cases and
                // SRSLS, do nothing here.
                when (state.replCase) {
                    ReplCases.FPA -> acceptCreditingMoney(store)
                    ReplCases.FK -> fetchKeys(store)
                    ReplCases.IR -> fetchServiceStatusCase(store, ServiceStatusCase.FIRST_PUT_CARD)
                    ReplCases.FR -> fetchServiceStatusCase(store, ServiceStatusCase.FIRST_PUT_CARD)
                    ReplCases.WD -> startBalanceWriting(store)
                    ReplCases.SAP -> acceptReplenishment(store)
                    ReplCases.SR -> fetchServiceStatusCase(store, ServiceStatusCase.SECOND_PUT_CARD)
                    ReplCases.SRBCS -> store.dispatch(SetReplCase(ReplCases.SRSL))
                    ReplCases.SRSL -> sendLogs(store)
                    else -> {}
                }
            }
            is Retry -> {
                // Maps each error case back to the case to run again, for example FPAE reruns FPA
                // and SRSLE reruns SRSL. WE restarts from FR rather than WD. WB and PABDE leave
                // the flow with NavigateTo instead of retrying.
                when (state.replCase) {
                    ReplCases.FPAE -> store.dispatch(SetReplCase(ReplCases.FPA))
                    ReplCases.FKE -> store.dispatch(SetReplCase(ReplCases.FK))
                    ReplCases.IRE -> store.dispatch(SetReplCase(ReplCases.IR))
                    ReplCases.FRE -> store.dispatch(SetReplCase(ReplCases.FR))
                    ReplCases.WE -> store.dispatch(SetReplCase(ReplCases.FR))
                    ReplCases.SAPE -> store.dispatch(SetReplCase(ReplCases.SAP))
                    ReplCases.WCR -> {
                        // The when has no else, so it covers every WrongCardBackCase value. The
                        // value recorded by the last successful read picks which read step to
                        // return to, and INCORRECT_READ leads to IRB.
                        val replenishmentCase = when (state.wrongCardBackCase) {
                            WrongCardBackCase.INITIAL_READ -> ReplCases.IR
                            WrongCardBackCase.FIRST_READ -> ReplCases.FR
                            WrongCardBackCase.SECOND_READ -> ReplCases.SR
                            WrongCardBackCase.INCORRECT_READ -> ReplCases.IRB
                        }
                        store.dispatch(SetReplCase(replenishmentCase))
                    }
                    ReplCases.WB -> store.dispatch(NavigateTo())
                    ReplCases.PABDE -> store.dispatch(NavigateTo())
                    ReplCases.SRE -> store.dispatch(SetReplCase(ReplCases.SR))
                    ReplCases.SRSLE -> store.dispatch(SetReplCase(ReplCases.SRSL))
                    else -> {}
                }
            }
            is ClearData -> {
                // Only CLEAR_CASE_SRSLS deletes the stored log; other clear cases are ignored by
                // this middleware.
                when (action.clearCase) {
                    ReplenishmentClearCase.CLEAR_CASE_SRSLS -> clearLog(store)
                    else -> {}
                }
            }

            is Open -> startGuide(store)

            is Start -> onTapListener(store)

            is Close -> guideHelper.saveGuideState(GuideCases.REPLENISHMENT_GUIDE, true, context)

            is ReadCardData -> {
                // The tag is stored before reading because startBalanceWriting later writes to the
                // tag held in this field and is not passed it.
                mifareTag = action.mfcData
                readCardData(store)
            }
            is OnReadCard -> {
                onReadCard(store, action.nfcCardData)
            }

            is SetWrongCardBackCase -> {
                // Card data arriving with SetWrongCardBackCase is checked for card identity and
                // connectivity before OnReadCard looks at balances.
                checkCorrectWriteState(action.nfcCardData, store)
            }

            is SetCardKeys -> store.dispatch(SetReplCase(ReplCases.IR))

            is ReplenishmentError -> store.dispatch(SetReplCase(action.replCase))

            is SetTest -> action.replCase?.let { store.dispatch(SetReplCase(it)) }

            else -> {}
        }
    }

    /**
     * The guide's completion callback is not a suspend context, so the Close dispatch is launched
     * on a new MainScope. The trailing Unit makes the lambda return Unit instead of the Job.
     */
    private fun startGuide(store: Store<ReplenishmentState, ReplenishmentAction>) {
        store.state.value.guideUtils.startGuide { MainScope().launch { store.dispatch(Close.INSTANCE) }; Unit }
    }

    /**
     * Same pattern: any tap reported by the guide dispatches Close, which saves a true guide state
     * for REPLENISHMENT_GUIDE.
     */
    private fun onTapListener(store: Store<ReplenishmentState, ReplenishmentAction>) {
        store.state.value.guideUtils.setOnTapListener { _, _ -> MainScope().launch { store.dispatch(Close.INSTANCE) }; Unit }
    }

    /**
     * Clears the saved open order by writing null, then dismisses.
     */
    private suspend fun deleteOpenOrder(store: Store<ReplenishmentState, ReplenishmentAction>) {
        guideHelper.saveOpenOrder(context, null)
        store.dispatch(Dismiss.INSTANCE)
    }

    /**
     * Creates the log record for this top-up and inserts it before InitEventLogs, which starts the
     * flow at FPA. Example: a balance of 100 gives balanceLogs "| 100 |", and operationLogs starts
     * as "|".
     */
    private suspend fun initLogs(
        args: ReplenishmentArgs,
        store: Store<ReplenishmentState, ReplenishmentAction>
    ) {
        val eventLogs = EventLogs(
            transactionId = args.transactionId,
            cardId = args.uId,
            balanceLogs = "| ${args.balance} |",
            operationCase = OperationCase.REPLENISHMENT,
            operationLogs = "|"
        )
        logsRepository.insertLogs(eventLogs)
        store.dispatch(InitEventLogs(eventLogs))
    }

    /**
     * Skips the log save, and with it the case step, when no case is set, when the case is SRSLS,
     * or when there are no event logs. This makes SRSLS, reached after logs are sent, the end of
     * the chain.
     */
    private suspend fun onReplenishmentStateChange(store: Store<ReplenishmentState, ReplenishmentAction>) {
        val state = store.state.value
        if (state.replCase != null && state.replCase != ReplCases.SRSLS) state.eventLogs?.let { store.dispatch(SaveLogs(it)) }
    }

    /**
     * Does nothing when state holds no log record.
     */
    private suspend fun clearLog(store: Store<ReplenishmentState, ReplenishmentAction>) {
        store.state.value.eventLogs?.let { logsRepository.deleteLog(it) }
    }

    /**
     * Every failure maps to FKE, so Retry returns to FK. Error shows a generic fetch message,
     * while Failure shows the message carried by the failure. On success the raw data is parsed
     * into keys.
     */
    private suspend fun fetchKeys(store: Store<ReplenishmentState, ReplenishmentAction>) {
        val case = ReplCases.FKE
        when (val result = keysRepository.getCardKeys()) {
            is Return.Error -> {
                val errDesc = context.getString(R.string.error_data_fetch)
                val errTittle = context.getString(R.string.error_btn_try_again)
                store.dispatch(ReplenishmentError(errDesc, errTittle, case, null))
            }
            is Return.Failure -> {
                val errTittle = context.getString(R.string.error_btn_try_again)
                store.dispatch(ReplenishmentError(result.fail.message, errTittle, case, null))
            }
            is Return.Success -> {
                val keys = cardKeysParser.parse(result.data)
                store.dispatch(SetCardKeys(keys))
            }
        }
    }

    /**
     * Runs only when replenishment args are present. Example: with a balance of 100 and an amount
     * of 50, the body is built from 50, 150 and 100 in that order, followed by uId and
     * transactionId.
     */
    private suspend fun acceptCreditingMoney(store: Store<ReplenishmentState, ReplenishmentAction>) {
        store.state.value.replArgs?.let { replenishArgs ->
            val connectBody = PreAuthBody(
                replenishArgs.replenishmentAmount, replenishArgs.balance + replenishArgs.replenishmentAmount, replenishArgs.balance,
                replenishArgs.uId, replenishArgs.transactionId
            )
            when (val response = paymentRepository.acceptCreditingMoney(replenishArgs.transactionId, connectBody)) {
                is Return.Error -> {
                    val errDesc = context.getString(R.string.error_data_fetch)
                    val errTittle = context.getString(R.string.error_btn_try_again)
                    store.dispatch(ReplenishmentError(errDesc, errTittle, ReplCases.FPAE, null))
                }
                is Return.Failure -> {
                    val errDesc = context.getString(R.string.error_btn_try_again)
                    store.dispatch(ReplenishmentError(response.fail.message, errDesc, ReplCases.FPAE, null))
                }
                is Return.Success -> {
                    // The success data is cast to PreAuthResponse; data of any other type throws a
                    // ClassCastException here.
                    val data = response.data as PreAuthResponse
                    val token = data.status
                    // Only that exact status string moves on to FK. Any other status becomes
                    // PABDE, whose Retry leaves the flow through NavigateTo instead of repeating
                    // the request.
                    if (token == "PREAUTH-APPROVED") store.dispatch(SetReplCase(ReplCases.FK))
                    else {
                        val errDesc = context.getString(R.string.error_bank_debiting)
                        val errTittle = context.getString(R.string.error_btn_continue)
                        store.dispatch(ReplenishmentError(errDesc, errTittle, ReplCases.PABDE, null))
                    }
                }
            }
        }
    }

    /**
     * When isItTimeToPaid is false, the payment request is skipped and the flow goes straight to
     * SR. Otherwise the body is built the same way as in acceptCreditingMoney, and failures map to
     * SAPE, which Retry turns back into SAP.
     */
    private suspend fun acceptReplenishment(store: Store<ReplenishmentState, ReplenishmentAction>) {
        val state = store.state.value
        state.replArgs?.let { replenishArgs ->
            if (state.isItTimeToPaid) {
                val connectBody = PreAuthBody(
                    replenishArgs.replenishmentAmount, replenishArgs.replenishmentAmount + replenishArgs.balance, replenishArgs.balance,
                    replenishArgs.uId, replenishArgs.transactionId
                )
                when (val response = paymentRepository.acceptReplenishment(replenishArgs.transactionId, connectBody)) {
                    is Return.Error -> {
                        val errTittle = context.getString(R.string.error_btn_try_again)
                        val errDesc = context.getString(R.string.error_data_fetch)
                        store.dispatch(ReplenishmentError(errDesc, errTittle, ReplCases.SAPE, null))
                    }
                    is Return.Failure -> {
                        val errTittle = context.getString(R.string.error_btn_try_again)
                        store.dispatch(ReplenishmentError(response.fail.message, errTittle, ReplCases.SAPE, null))
                    }
                    is Return.Success -> store.dispatch(SetTest(ReplCases.SR, null, null, false, 0))
                }
            } else store.dispatch(SetReplCase(ReplCases.SR))
        } ?: return
    }

    /**
     * Sends the stored log record and does nothing without one. Success sets SRSLS, which ends the
     * chain because onReplenishmentStateChange saves no logs for it. Failures map to SRSLE, which
     * is retried as SRSL.
     */
    private suspend fun sendLogs(store: Store<ReplenishmentState, ReplenishmentAction>) {
        val eventLogs = store.state.value.eventLogs ?: return
        val body = ReplenishmentLogsBody(
            eventLogs
        )
        when (val response = logsRepository.sendLogs(body)) {
            is Return.Error -> {
                val errTittle = context.getString(R.string.error_btn_try_again)
                val errDesc = context.getString(R.string.error_data_fetch)
                store.dispatch(ReplenishmentError(errDesc, errTittle, ReplCases.SRSLE, null))
            }
            is Return.Failure -> {
                val errTittle = context.getString(R.string.error_btn_try_again)
                store.dispatch(ReplenishmentError(response.fail.message, errTittle, ReplCases.SRSLE, null))
            }
            is Return.Success -> store.dispatch(SetReplCase(ReplCases.SRSLS))
        }
    }

    /**
     * The service status result is dispatched as it comes, with no failure check here.
     */
    private suspend fun fetchServiceStatusCase(
        store: Store<ReplenishmentState, ReplenishmentAction>,
        case: ServiceStatusCase
    ) {
        val result = serviceStatusSource.fetchServiceStatusList(case)
        store.dispatch(SetServiceStatusDataList(result))
    }

    /**
     * Needs both parsed keys and a scanned tag. If either is missing, it returns without
     * dispatching anything, so the case stays as it is.
     */
    private suspend fun readCardData(store: Store<ReplenishmentState, ReplenishmentAction>) {
        val state = store.state.value
        state.cardKeys?.let { _cardKeys ->
            mifareTag?.let {
                when (val result = nfcCardManager.readCard(it, _cardKeys)) {
                    is Return.Error -> {
                        val error = result.exception
                        // Turns the exception type into a message. Authentication, first-stage and
                        // third-stage read failures each get their own text and everything else
                        // gets a generic read error, all with a try-again button.
                        val globalError: GlobalError = when (error) {
                            is NfcAuthCardException -> {
                                val errTittle = context.getString(R.string.error_btn_try_again)
                                val errDesc = context.getString(R.string.error_nfc_auth)
                                GlobalError(errDesc, errTittle)
                            }
                            is FirstStageReadCardException -> {
                                val errTittle = context.getString(R.string.error_btn_try_again)
                                val errDesc = context.getString(R.string.error_nfc_not_enough_time)
                                GlobalError(errDesc, errTittle)
                            }
                            is ThirdStageReadCardException -> {
                                val errTittle = context.getString(R.string.error_btn_try_again)
                                val errDesc = context.getString(R.string.error_nfc_read_66)
                                GlobalError(errDesc, errTittle)
                            }
                            else -> {
                                val errTittle = context.getString(R.string.error_btn_try_again)
                                val errDesc = context.getString(R.string.error_nfc_read_error)
                                GlobalError(errDesc, errTittle)
                            }
                        }
                        // The error case depends on which read was in progress: IR becomes IRE, FR
                        // becomes FRE and SR becomes SRE. A read error during any other case,
                        // including IRB, is dropped.
                        when (state.replCase) {
                            ReplCases.IR -> store.dispatch(
                                ReplenishmentError(
                                    globalError.desc,
                                    globalError.btnTitle,
                                    ReplCases.IRE,
                                    null
                                )
                            )
                            ReplCases.FR -> store.dispatch(
                                ReplenishmentError(
                                    globalError.desc,
                                    globalError.btnTitle,
                                    ReplCases.FRE,
                                    null
                                )
                            )
                            ReplCases.SR -> store.dispatch(
                                ReplenishmentError(
                                    globalError.desc,
                                    globalError.btnTitle,
                                    ReplCases.SRE,
                                    null
                                )
                            )
                            else -> {}
                        }
                    }
                    is Return.Failure -> {}
                    is Return.Success -> {
                        val data = result.data
                        // Records which read produced the data so a later WCR retry can go back to
                        // it. Any unlisted case, FR included, is stored as FIRST_READ.
                        val wrongCardBackCase = when (state.replCase) {
                            ReplCases.IR -> WrongCardBackCase.INITIAL_READ
                            ReplCases.SR -> WrongCardBackCase.SECOND_READ
                            ReplCases.IRB -> WrongCardBackCase.INCORRECT_READ
                            else -> WrongCardBackCase.FIRST_READ
                        }
                        store.dispatch(SetWrongCardBackCase(wrongCardBackCase, data))
                    }
                }
            } ?: return
        } ?: return
    }

    /**
     * Compares the card balance with the expected one to see whether the new balance was written.
     * Example with a balance of 100 and an amount of 50, in FR: a card showing 100 goes to WD
     * through SetTest, 150 goes to SAP if isItTimeToPaid or to SRBCS otherwise, and any other
     * value such as 120 becomes an IRB error.
     */
    private suspend fun onReadCard(
        store: Store<ReplenishmentState, ReplenishmentAction>,
        cardData: CardData
    ) {
        store.state.value.replArgs?.let { replenishArgs ->
            val state = store.state.value
            when (state.replCase) {
                // In IR only an unchanged balance continues to WD. A mismatch ends in WB, whose
                // Retry navigates away.
                ReplCases.IR -> {
                    if (replenishArgs.balance == cardData.balance) store.dispatch(SetTest(ReplCases.WD, cardData, null, null, 0))
                    else {
                        val errTittle = context.getString(R.string.error_btn_continue)
                        val errDesc = context.getString(R.string.error_balance_incorrect)
                        store.dispatch(ReplenishmentError(errDesc, errTittle, ReplCases.WB, null))
                    }
                }
                ReplCases.FR -> {
                    if (replenishArgs.balance == cardData.balance) store.dispatch(SetTest(ReplCases.WD, cardData, null, null, 0))
                    else {
                        if (replenishArgs.balance + replenishArgs.replenishmentAmount == cardData.balance) {
                            if (state.isItTimeToPaid) store.dispatch(SetReplCase(ReplCases.SAP))
                            else store.dispatch(SetReplCase(ReplCases.SRBCS))
                        }
                        else {
                            val errDesc = context.getString(R.string.error_nfc_write_some_error)
                            val errTittle = context.getString(R.string.error_btn_try_again)
                            store.dispatch(ReplenishmentError(errDesc, errTittle, ReplCases.IRB, null))
                        }
                    }
                }
                // SR checks in the reverse order: first the full new balance, then the old one,
                // which sends the flow back to WD. Any other value raises IRB and passes the card
                // balance along with the error.
                ReplCases.SR -> {
                    if (replenishArgs.balance + replenishArgs.replenishmentAmount == cardData.balance) store.dispatch(SetReplCase(ReplCases.SRBCS))
                    else {
                        if (replenishArgs.balance == cardData.balance) store.dispatch(SetTest(ReplCases.WD, cardData, null, null, 0))
                        else {
                            val errDesc = context.getString(R.string.error_replenishment_balance_incorrect)
                            val errTittle = context.getString(R.string.error_btn_try_again)
                            store.dispatch(ReplenishmentError(errDesc, errTittle, ReplCases.IRB, cardData.balance))
                        }
                    }
                }
                // IRB accepts the card only if its balance equals state.incorrectBalance.
                // Otherwise it stays in IRB and passes the newly read balance.
                ReplCases.IRB -> {
                    if (cardData.balance == state.incorrectBalance) store.dispatch(SetTest(ReplCases.WD, cardData, null, null, 0))
                    else {
                        val errTittle = context.getString(R.string.error_btn_continue)
                        val errDesc = context.getString(R.string.error_balance_incorrect)
                        store.dispatch(ReplenishmentError(errDesc, errTittle, ReplCases.IRB, cardData.balance))
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Passes the data on to OnReadCard only when correctWriteState returns non-null, that is, when
     * the card matches and the device is online.
     */
    private suspend fun checkCorrectWriteState(cardData: CardData, store: Store<ReplenishmentState, ReplenishmentAction>) {
        correctWriteState(cardData, store)?.let {
            store.dispatch(OnReadCard(cardData))
        }
    }

    /**
     * Returns true or null, never false. Null means an error was already dispatched, or that
     * nothing was dispatched because the device is offline while the case is null. The offline
     * error uses the current case, so it sets that same case again.
     */
    private suspend fun correctWriteState(cardData: CardData, store: Store<ReplenishmentState, ReplenishmentAction>): Boolean? {
        val state = store.state.value
        if (cardVerify(cardData, store) == true) {
            if (state.isInternetEnable) return true
            else state.replCase?.let {
                val errDesc = context.getString(R.string.error_replenishment_no_internet)
                val errTittle = context.getString(R.string.error_btn_continue)
                store.dispatch(ReplenishmentError(errDesc, errTittle, it, null))
            }
        }
        return null
    }

    /**
     * Writes the new balance to the card. It needs args, keys and a tag and returns quietly if any
     * is missing. The block is built from the old balance and the amount and written with
     * keys.thirdB. Any exception is caught and turned into Return.Error.
     */
    private suspend fun startBalanceWriting(store: Store<ReplenishmentState, ReplenishmentAction>) {
        val state = store.state.value
        val balance = state.replArgs?.balance ?: return
        val addBalance = state.replArgs.replenishmentAmount
        state.cardKeys?.let { keys ->
            mifareTag?.let { tag ->
                val writer = nfcCardManager.balanceWriter
                val result: Return<Boolean> = try {
                    val data = writer.buildBalanceBlock(balance, addBalance)
                    writer.blockWriter.writeBlock(tag, NfcBlock(data), keys.thirdB)
                    Return.Success(true)
                } catch (e: Exception) {
                    Return.Error(e)
                }
                when (result) {
                    is Return.Error -> {
                        val error = result.exception
                        // TagLostException is an IOException, so its branch is checked first, but
                        // it yields the same write-error text. Other exceptions get the generic
                        // write message.
                        val globalError = when (error) {
                            is TagLostException -> {
                                val errTittle = context.getString(R.string.error_btn_try_again)
                                val errDesc = context.getString(R.string.error_nfc_write_error)
                                GlobalError(errDesc, errTittle)
                            }
                            is IOException -> {
                                val errTittle = context.getString(R.string.error_btn_try_again)
                                val errDesc = context.getString(R.string.error_nfc_write_error)
                                GlobalError(errDesc, errTittle)
                            }
                            else -> {
                                val errTittle = context.getString(R.string.error_btn_try_again)
                                val errDesc = context.getString(R.string.error_nfc_write_some_error)
                                GlobalError(errDesc, errTittle)
                            }
                        }
                        // After a failed write the flow goes to SAP when isItTimeToPaid is true,
                        // otherwise to WE, which Retry later turns into FR.
                        val replenishmentCase =
                            if (state.isItTimeToPaid) ReplCases.SAP else ReplCases.WE
                        store.dispatch(
                            ReplenishmentError(
                                globalError.desc,
                                globalError.btnTitle,
                                replenishmentCase,
                                null
                            )
                        )
                    }
                    is Return.Failure -> {}
                    is Return.Success -> {
                        // On success, the flow moves to SAP through SetTest with a prompt to put
                        // the card down again.
                        val description = context.getString(R.string.replenishment_put_card_again)
                        store.dispatch(SetTest(ReplCases.SAP, null, description, null, 0))
                    }
                }
            } ?: return
        } ?: return
    }

    /**
     * Compares the card uid with replArgs.uId; without args the expected uid is null. A mismatch
     * dispatches WCR, whose Retry uses the recorded WrongCardBackCase.
     */
    private suspend fun cardVerify(
        cardData: CardData,
        store: Store<ReplenishmentState, ReplenishmentAction>
    ): Boolean? {
        val uId = store.state.value.replArgs?.uId
        return if (cardData.uId == uId) true
        else {
            val errDesc = context.getString(R.string.error_nfc_another_card)
            val errTittle = context.getString(R.string.error_btn_try_again)
            store.dispatch(ReplenishmentError(errDesc, errTittle, ReplCases.WCR, null))
            null
        }
    }
}
