/*
 * Runs the side effects of the card-reading screen. It takes actions from the store and calls
 * repositories, the NFC reader and shared preferences, then dispatches each outcome back into the
 * same store as a new action. A session chains through these actions. FetchCardsEmptyAction loads
 * the linked list, and its success dispatches ReadCardEmptyAction, which fetches and parses card
 * keys. ReadStartAppData reads the card with the keys held in store state and, on success,
 * dispatches FetchCardAvailable so the server is asked about that card. A separate path, started
 * by ReadCardResetAction, restores a saved payment order and routes the screen by the order's
 * server status.
 */
package ru.solsatro.ui.features.read_card.mvi

import android.content.Context

import com.google.gson.Gson

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

import app.mvi.Middleware
import app.mvi.Store

import app.ui.util.AppUtils

import app.readcard.FetchCardAvailable
import app.readcard.FetchCardAvailableSuccess
import app.readcard.FetchCardsEmptyAction
import app.readcard.FetchKeysSuccess
import app.readcard.FetchGalvaRenListSuccess
import app.readcard.NavigateTo
import app.readcard.ReadCardAction
import app.readcard.ReadCardEmptyAction
import app.readcard.ReadCardError
import app.readcard.ReadCardResetAction
import app.readcard.ReadStartAppData

import nfc.NfcCardManager

import cases.ReadCardNavigateCase

import card.CardData

import repository.CardRepositoryApi
import repository.LinkedCardsRepositoryApi
import repository.PaymentRepository

import parser.CardKeysParser

import ru.solsatro.R
import ru.solsatro.data.Return
import ru.solsatro.data.remote.entities.order.OrderInfoResponse
import ru.solsatro.ui.entities.GlobalError
import ru.solsatro.ui.entities.args.CardArgs
import ru.solsatro.ui.entities.args.PaymentArgs
import ru.solsatro.ui.entities.args.ReplenishmentArgs
import ru.solsatro.ui.entities.args.TalvoVelArgs
import ru.solsatro.ui.features.read_card.ReadCardErrorCases
import ru.solsatro.utils.FirstStageReadCardException
import ru.solsatro.utils.NfcAuthCardException
import ru.solsatro.utils.ThirdStageReadCardException

/**
 * Every user-facing string comes from context, and so do the shared preferences. openOrderStorage
 * is used only to pass null for an order that has reached a terminal status, while the date check
 * is called on AppUtils itself.
 */
class ReadCardMiddleware(
    private val cardDataSource: CardRepositoryApi,
    private val orderRepository: PaymentRepository,
    private val cardReader: NfcCardManager,
    private val galvaRenSource: LinkedCardsRepositoryApi,
    private val cardKeysMapper: CardKeysParser,
    private val openOrderStorage: AppUtils,
    private val context: Context
) : Middleware<ReadCardState, ReadCardAction> {

    /**
     * One Gson instance, used only to decode the stored order JSON into PaymentArgs.
     */
    private val gson = Gson()

    override suspend fun handle(
        action: ReadCardAction,
        state: ReadCardState,
        store: Store<ReadCardState, ReadCardAction>
    ) {
        // FetchGalvaRenListSuccess also goes to readStart, but there it only dispatches
        // ReadCardEmptyAction. The other actions this class emits, such as FetchKeysSuccess,
        // FetchCardAvailableSuccess, ReadCardError and NavigateTo, fall to else and start no work
        // here.
        when (action) {
            is ReadStartAppData -> readStart(action, store)
            is ReadCardEmptyAction -> fetchKeys(store)
            is FetchCardAvailable -> fetchCardAvailable(store, action.cardArgs)
            is FetchCardsEmptyAction -> fetchGalvaRenList(store)
            is FetchGalvaRenListSuccess -> readStart(action, store)
            is ReadCardResetAction -> fetchOpenOrder(store)
            else -> Unit
        }
    }

    // Checks the order saved in preferences and reopens its payment screen
    private suspend fun fetchOpenOrder(store: Store<ReadCardState, ReadCardAction>) = coroutineScope {
        // The preferences file and the key are both "open_order". A missing key yields null, and
        // the method returns without dispatching anything.
        val stringData = context.getSharedPreferences("open_order", Context.MODE_PRIVATE)
            .getString("open_order", null) ?: return@coroutineScope

        // Only transactionId is sent to the server. The whole decoded args object is kept, because
        // every navigation target built later is made from it.
        val openOrder = gson.fromJson(stringData, PaymentArgs::class.java)
        checkPaidStates(openOrder, store)
    }

    /**
     * action is typed as ReadCardAction so that two actions can share this method.
     * ReadStartAppData performs the NFC read, while FetchGalvaRenListSuccess only chains on to the
     * key fetch.
     */
    private suspend fun readStart(action: ReadCardAction, store: Store<ReadCardState, ReadCardAction>) {
        when (action) {
            is ReadStartAppData -> {
                val nfcData = action.nfcData
                // The keys are read from store state and are never fetched here. Without them no
                // read is attempted, and the same auth-error text as a failed card authentication
                // is shown.
                if (store.state.value.cardKeys != null) {
                    val keys = store.state.value.cardKeys!!
                    // A Return.Failure from the reader shows its message with a retry button.
                    when (val result = cardReader.readCard(nfcData, keys)) {
                        is Return.Error -> {
                            // The exception type picks only the message text: auth failure,
                            // first-stage, third-stage, or a generic fallback. Every branch uses
                            // CARD_ACTION_ERROR and the retry button, so the error case alone does
                            // not tell these failures apart.
                            when (result.exception) {
                                is NfcAuthCardException -> {
                                    store.dispatch(
                                        ReadCardError(
                                            ReadCardErrorCases.CARD_ACTION_ERROR,
                                            GlobalError(
                                                desc = context.getString(R.string.error_nfc_auth),
                                                btnTitle = context.getString(R.string.error_btn_try_again)
                                            )
                                        )
                                    )
                                }
                                is FirstStageReadCardException -> {
                                    store.dispatch(
                                        ReadCardError(
                                            ReadCardErrorCases.CARD_ACTION_ERROR,
                                            GlobalError(
                                                desc = context.getString(R.string.error_nfc_not_enough_time),
                                                btnTitle = context.getString(R.string.error_btn_try_again)
                                            )
                                        )
                                    )
                                }
                                is ThirdStageReadCardException -> {
                                    store.dispatch(
                                        ReadCardError(
                                            ReadCardErrorCases.CARD_ACTION_ERROR,
                                            GlobalError(
                                                desc = context.getString(R.string.error_nfc_read_66),
                                                btnTitle = context.getString(R.string.error_btn_try_again)
                                            )
                                        )
                                    )
                                }
                                else -> {
                                    store.dispatch(
                                        ReadCardError(
                                            ReadCardErrorCases.CARD_ACTION_ERROR,
                                            GlobalError(
                                                desc = context.getString(R.string.error_something_wrong),
                                                btnTitle = context.getString(R.string.error_btn_try_again)
                                            )
                                        )
                                    )
                                }
                            }
                        }
                        is Return.Failure -> store.dispatch(
                            ReadCardError(
                                ReadCardErrorCases.CARD_ACTION_ERROR,
                                GlobalError(
                                    desc = result.fail.message,
                                    btnTitle = context.getString(R.string.error_btn_try_again)
                                )
                            )
                        )
                        is Return.Success -> {
                            // The CardData from the reader travels inside FetchCardAvailable.
                            // handle unpacks it as action.cardArgs and passes it to
                            // fetchCardAvailable, which queries the server by its uId.
                            store.dispatch(
                                FetchCardAvailable(result.data)
                            )
                        }
                    }
                } else {
                    store.dispatch(
                        ReadCardError(
                            ReadCardErrorCases.CARD_ACTION_ERROR,
                            GlobalError(
                                desc = context.getString(R.string.error_nfc_auth),
                                btnTitle = context.getString(R.string.error_btn_try_again)
                            )
                        )
                    )
                }
            }
            is FetchGalvaRenListSuccess -> {
                // The loaded list is not read here. Success only moves the chain on to fetching
                // the card keys.
                store.dispatch(ReadCardEmptyAction.INSTANCE)
            }
            else -> Unit
        }
    }

    /**
     * Error and Failure from getOrderInfo reopen the payment screen, as for an unknown status.
     */
    private suspend fun checkPaidStates(args: PaymentArgs, store: Store<ReadCardState, ReadCardAction>) {
        // The server lookup uses only the transaction id. args stays intact, so that Error and
        // Failure can navigate with it unchanged.
        val orderInfoResult = orderRepository.getOrderInfo(
            args.transactionId
        )

        when (orderInfoResult) {
            is Return.Error -> store.dispatch(NavigateTo(ReadCardNavigateCase.PaymentCase(args)))
            is Return.Failure -> store.dispatch(NavigateTo(ReadCardNavigateCase.PaymentCase(args)))
            is Return.Success -> {
                onOrderInfoAction(orderInfoResult.data, args, store)
            }
        }
    }

    /**
     * Asks the server whether the card read over NFC can be used. An available card turns into
     * CardArgs for the next screen, and an unavailable one turns into a NOT_REPLENISH error.
     */
    private suspend fun fetchCardAvailable(
        store: Store<ReadCardState, ReadCardAction>,
        cardData: CardData
    ) {
        // Both error branches here offer a continue button, not the retry button used by
        // fetchKeys.
        val errorCase = ReadCardErrorCases.FETCH_CARD_AVAILABLE
        val response = cardDataSource.getCardInfo(
            cardData.uId
        )
        when (response) {
            is Return.Error -> store.dispatch(
                ReadCardError(
                    errorCase,
                    GlobalError(
                        desc = context.getString(R.string.error_data_fetch),
                        btnTitle = context.getString(R.string.error_btn_continue)
                    )
                )
            )
            is Return.Failure -> store.dispatch(
                ReadCardError(
                    errorCase,
                    GlobalError(
                        desc = response.fail.message,
                        btnTitle = context.getString(R.string.error_btn_continue)
                    )
                )
            )
            is Return.Success -> {
                val successData = response.data
                // Only when isCardAvailable is true is CardArgs built. It merges reader data (uId,
                // and number as slotNumber) with server data (print, amount as balance, fee, and
                // cardType as typeIconResId).
                if (successData.isCardAvailable) {
                    // activeTo is kept only when AppUtils.isValidDate accepts it. Otherwise the
                    // fixed string literal in the code replaces it, so the field never carries a
                    // rejected date.
                    store.dispatch(
                        FetchCardAvailableSuccess(
                            CardArgs(
                                uId = cardData.uId,
                                print = successData.print,
                                balance = successData.amount,
                                activeTo = if (AppUtils.isValidDate(successData.activeTo)) successData.activeTo else "Неактивна",
                                isReplenishedCard = successData.isReplenishedCard,
                                fee = successData.fee,
                                typeIconResId = successData.cardType,
                                slotNumber = cardData.number
                            ),
                            successData.isCardAvailable
                        )
                    )
                } else {
                    // The description is chosen from two inputs. If activeFrom fails the date
                    // check, or the card is isReplenishedCard, the server's unavailableReason is
                    // shown as it is. Otherwise that reason is wrapped in the
                    // error_replenish_stop_reason format. For example, a valid activeFrom with
                    // isReplenishedCard false gives the formatted string, while the same date with
                    // isReplenishedCard true gives the raw reason. cardType is passed along with
                    // the error.
                    store.dispatch(
                        ReadCardError(
                            ReadCardErrorCases.NOT_REPLENISH,
                            GlobalError(
                                desc = if (!AppUtils.isValidDate(successData.activeFrom) || successData.isReplenishedCard) {
                                    successData.unavailableReason
                                } else {
                                    context.getString(R.string.error_replenish_stop_reason, successData.unavailableReason)
                                },
                                btnTitle = context.getString(R.string.error_btn_continue),
                                cardType = successData.cardType
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Fetches the raw key blocks from the server and parses them. Both error branches use
     * FETCH_KEYS_ERROR with a retry button.
     */
    private suspend fun fetchKeys(store: Store<ReadCardState, ReadCardAction>) {
        val errorCase = ReadCardErrorCases.FETCH_KEYS_ERROR
        val response = cardDataSource.getCardKeys()
        when (response) {
            is Return.Error -> store.dispatch(
                ReadCardError(
                    errorCase,
                    GlobalError(
                        desc = context.getString(R.string.error_data_fetch),
                        btnTitle = context.getString(R.string.error_btn_try_again)
                    )
                )
            )
            is Return.Failure -> store.dispatch(
                ReadCardError(
                    errorCase,
                    GlobalError(
                        desc = response.fail.message,
                        btnTitle = context.getString(R.string.error_btn_try_again)
                    )
                )
            )
            is Return.Success -> {
                // The server payload is converted by CardKeysParser before dispatch, so
                // FetchKeysSuccess always carries parsed keys rather than the raw data blocks.
                val keys = cardKeysMapper.parse(dataBlocksKeys = response.data)
                store.dispatch(
                    FetchKeysSuccess(keys)
                )
            }
        }
    }

    private suspend fun fetchGalvaRenList(store: Store<ReadCardState, ReadCardAction>) {
        // This reuses CARD_ACTION_ERROR, so a failed list load arrives under the same case as a
        // failed card read. Error offers retry, while Failure offers continue.
        val errorCase = ReadCardErrorCases.CARD_ACTION_ERROR
        val response = galvaRenSource.getGalvaRen()
        when (response) {
            is Return.Error -> store.dispatch(
                ReadCardError(
                    errorCase,
                    GlobalError(
                        desc = context.getString(R.string.error_data_fetch),
                        btnTitle = context.getString(R.string.error_btn_try_again)
                    )
                )
            )
            is Return.Failure -> store.dispatch(
                ReadCardError(
                    errorCase,
                    GlobalError(
                        desc = response.fail.message,
                        btnTitle = context.getString(R.string.error_btn_continue)
                    )
                )
            )
            is Return.Success -> {
                // A null inner list becomes an empty one. Success therefore always dispatches a
                // non-null list, and through handle that in turn triggers the key fetch.
                store.dispatch(
                    FetchGalvaRenListSuccess(
                        response.data.data ?: emptyList()
                    )
                )
            }
        }
    }

    /**
     * Status is matched as an exact, case-sensitive string; any other value reopens the payment
     * screen.
     */
    private suspend fun onOrderInfoAction(
        response: OrderInfoResponse,
        args: PaymentArgs,
        store: Store<ReadCardState, ReadCardAction>
    ) {
        // CREATED waits, then reopens payment. APPROVED routes by whether the order is
        // replenishable. EXPIRED, CANCELED and FAILED each pass null to the order storage and show
        // the same PAYMENT_DECLINE error with a continue button.
        when (response.status) {
            "CREATED" -> {
                // Suspends for 1000 ms without blocking a thread. If the coroutine is cancelled
                // during the wait, the navigation below never runs.
                delay(1000)
                store.dispatch(
                    NavigateTo(ReadCardNavigateCase.PaymentCase(args))
                )
            }
            "APPROVED" -> {
                when {
                    // A replenishable order goes to the replenishment screen with uId, balance,
                    // transactionId and replenishmentAmount copied from the stored args. Any other
                    // approved order goes to the success screen with a fixed text. Neither branch
                    // touches the order storage.
                    args.isReplenishable -> {
                        store.dispatch(
                            NavigateTo(
                                ReadCardNavigateCase.ReplenishmentCase(
                                    ReplenishmentArgs(
                                        uId = args.uId,
                                        balance = args.balance,
                                        transactionId = args.transactionId,
                                        replenishmentAmount = args.replenishmentAmount
                                    )
                                )
                            )
                        )
                    }
                    else -> {
                        store.dispatch(
                            NavigateTo(
                                ReadCardNavigateCase.TalvoVelCase(
                                    TalvoVelArgs(context.getString(R.string.successful_replenishment_card_replenished_renew))
                                )
                            )
                        )
                    }
                }
            }
            "EXPIRED" -> {
                // Only these three terminal statuses pass null to setOpenOrderStorage. CREATED,
                // APPROVED and any unrecognized status leave the order storage untouched.
                openOrderStorage.setOpenOrderStorage(context, null)
                store.dispatch(
                    ReadCardError(
                        ReadCardErrorCases.PAYMENT_DECLINE,
                        GlobalError(
                            desc = context.getString(R.string.error_declined),
                            btnTitle = context.getString(R.string.error_btn_continue)
                        )
                    )
                )
            }
            "CANCELED" -> {
                openOrderStorage.setOpenOrderStorage(context, null)
                store.dispatch(
                    ReadCardError(
                        ReadCardErrorCases.PAYMENT_DECLINE,
                        GlobalError(
                            desc = context.getString(R.string.error_declined),
                            btnTitle = context.getString(R.string.error_btn_continue)
                        )
                    )
                )
            }
            "FAILED" -> {
                openOrderStorage.setOpenOrderStorage(context, null)
                store.dispatch(
                    ReadCardError(
                        ReadCardErrorCases.PAYMENT_DECLINE,
                        GlobalError(
                            desc = context.getString(R.string.error_declined),
                            btnTitle = context.getString(R.string.error_btn_continue)
                        )
                    )
                )
            }
            else -> store.dispatch(NavigateTo(ReadCardNavigateCase.PaymentCase(args)))
        }
    }
}
