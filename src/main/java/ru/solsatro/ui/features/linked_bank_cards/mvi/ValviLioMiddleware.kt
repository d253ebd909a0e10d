/*
 * Handles the tap actions of the linked bank cards screen by calling the payment and card
 * repositories and dispatching follow-up actions back into the store. Initialisation dispatches a
 * fetch, and the card list it gets (or an empty one on error) is turned by buildCardItems into
 * ordered rows: SbpPay, Processing, one BankCard per card, Idle and EndSumInfo. Order creation
 * reads the screen args from the current store state. It then either routes to payment directly
 * or, for SBP, first dispatches EncryptOrderAction, which saves the args as JSON before routing.
 * Deleting a card rebuilds the rows without it and reports success or an error through the store.
 */
package ru.solsatro.ui.features.linked_bank_cards.mvi

import android.content.Context
import com.google.gson.JsonIOException
import java.io.IOException
import java.io.StringWriter
import kotlin.math.min
import state.BackPressedAction
import app.valvilio.CardsState
import state.CreateNewCardAction
import state.CreateOrderAction
import state.CreateSbpPayAction
import state.DeleteCardAction
import state.EncryptOrderAction
import state.FetchValviLioAction
import state.InitArgsAction
import state.SetCardItemsAction
import state.ShowErrorAction
import state.ShowSuccessMessageAction
import state.TapListenerAction
import state.UpdateCardItemsAction
import parser.CardKeysParser
import state2.Effect
import state2.PaymentState2
import state2.Route
import app.mvi.Middleware
import app.mvi.Store
import repository.LinkedBankCardsRepositoryApi
import repository.PaymentRepository
import ru.solsatro.R
import ru.solsatro.data.Return
import ru.solsatro.data.remote.entities.linked_bank_cards.BankCardOrderBody
import ru.solsatro.data.remote.entities.linked_bank_cards.ValviLioResponse
import ru.solsatro.data.remote.entities.order.CreateOrderBody
import ru.solsatro.ui.entities.GlobalError
import ru.solsatro.ui.entities.args.PaymentArgs
import ru.solsatro.ui.entities.recycler_view_items.ValviLioRVItem
import com.google.gson.Gson
import com.google.gson.JsonNull
import app.ui.util.AppUtils

/**
 * The repository creates orders and deletes cards, valviLioSource lists linked cards,
 * secureStorage receives the saved order text, and context resolves every user-visible string.
 */
class ValviLioMiddleware (
    private val repository: PaymentRepository,
    private val valviLioSource: LinkedBankCardsRepositoryApi,
    private val secureStorage: AppUtils,
    cardKeysParser: CardKeysParser,
    private val context: Context
) : Middleware<CardsState, TapListenerAction> {

    /**
     * One Gson instance reused by each encryptOrder call to write PaymentArgs as JSON.
     */
    private val gson = Gson()

    override suspend fun handle(
        action: TapListenerAction,
        state: CardsState,
        store: Store<CardsState, TapListenerAction>
    ) {
        // Any TapListenerAction not listed here falls through without effect, so actions this
        // class dispatches, such as SetCardItemsAction, are not handled again here. InitArgsAction
        // does not fetch directly but dispatches FetchValviLioAction, so loading runs as its own
        // pass through the store.
        when (action) {
            is InitArgsAction -> store.dispatch(FetchValviLioAction)
            is FetchValviLioAction -> fetchValviLio(store)
            is CreateOrderAction -> createOrder(action.uid, store)
            is CreateSbpPayAction -> createSbpOrder(store)
            is EncryptOrderAction -> encryptOrder(action.paymentArgs, store)
            is CreateNewCardAction -> createNewBankCard(store)
            is DeleteCardAction -> deleteBankCardById(action.cardId, store)
        }
    }

    /**
     * Starts an order with no bank card attached (type 0) and, on success, builds payment args
     * from the screen args plus the transactionId and url returned by the server.
     */
    private suspend fun createNewBankCard(store: Store<CardsState, TapListenerAction>) {
        // Without args nothing is requested and no error is shown.
        val args = store.state.value.args ?: return

        val amount = args.replenishmentAmount
        val balance = args.balance
        val uId = args.uId
        val orderBody = CreateOrderBody(
            amount = amount,
            balance = balance,
            userUuid = uId,
            type = 0
        )

        // Error and Failure are treated alike: both show the start-order error with Effect.Close.
        when (val result = repository.createOrder(orderBody)) {
            is Return.Success -> {
                val nextRoute = Route.ToPayment(
                    PaymentArgs(
                        uId = uId,
                        balance = balance,
                        replenishmentAmount = amount,
                        totalAmount = args.totalAmount,
                        transactionId = result.data.transactionId,
                        url = result.data.url,
                        isReplenishable = args.isReplenishable
                    )
                )
                // The payment route is carried inside BackPressedAction, so navigation happens
                // wherever that action is handled.
                store.dispatch(BackPressedAction(nextRoute))
            }
            is Return.Error -> {
                val errorMessage = GlobalError(
                    context.getString(R.string.error_start_order),
                    context.getString(R.string.error_btn_continue)
                )
                store.dispatch(ShowErrorAction(Effect.Close.INSTANCE, errorMessage))
            }
            is Return.Failure -> {
                val errorMessage = GlobalError(
                    context.getString(R.string.error_start_order),
                    context.getString(R.string.error_btn_continue)
                )
                store.dispatch(ShowErrorAction(Effect.Close.INSTANCE, errorMessage))
            }
        }
    }

    /**
     * Same flow as createNewBankCard, but the order carries the chosen card's uid in
     * bankCardOrderBody.
     */
    private suspend fun createOrder(uid: String, store: Store<CardsState, TapListenerAction>) {
        val args = store.state.value.args ?: return

        val amount = args.replenishmentAmount
        val balance = args.balance
        val uId = args.uId
        val orderBody = CreateOrderBody(
            amount = amount,
            balance = balance,
            userUuid = uId,
            type = 0,
            bankCardOrderBody = BankCardOrderBody(
                cardUid = uid
            )
        )

        when (val result = repository.createOrder(orderBody)) {
            is Return.Success -> {
                val nextRoute = Route.ToPayment(
                    PaymentArgs(
                        uId = uId,
                        balance = balance,
                        replenishmentAmount = amount,
                        totalAmount = args.totalAmount,
                        transactionId = result.data.transactionId,
                        url = result.data.url,
                        isReplenishable = args.isReplenishable
                    )
                )
                store.dispatch(BackPressedAction(nextRoute))
            }
            is Return.Error -> {
                val eMessage = GlobalError(
                    context.getString(R.string.error_start_order),
                    context.getString(R.string.error_btn_continue)
                )
                store.dispatch(ShowErrorAction(Effect.Close.INSTANCE, eMessage))
            }
            is Return.Failure -> {
                val eMessage = GlobalError(
                    context.getString(R.string.error_start_order),
                    context.getString(R.string.error_btn_continue)
                )
                store.dispatch(ShowErrorAction(Effect.Close.INSTANCE, eMessage))
            }
        }
    }

    /**
     * SBP order with type 2 and no card body. On success the args are marked isSBP and sent
     * through EncryptOrderAction instead of being routed here, so they are saved before
     * navigation.
     */
    private suspend fun createSbpOrder(store: Store<CardsState, TapListenerAction>) {
        val args = store.state.value.args ?: return

        val amount = args.replenishmentAmount
        val balance = args.balance
        val uId = args.uId
        val orderBody = CreateOrderBody(
            amount = amount,
            balance = balance,
            userUuid = uId,
            type = 2,
            bankCardOrderBody = null
        )

        when (val result = repository.createOrder(orderBody)) {
            is Return.Success -> {
                val nextRoute = PaymentArgs(
                    uId = uId,
                    balance = balance,
                    replenishmentAmount = amount,
                    totalAmount = args.totalAmount,
                    transactionId = result.data.transactionId,
                    url = result.data.url,
                    isReplenishable = args.isReplenishable,
                    isSBP = true
                )
                store.dispatch(EncryptOrderAction(nextRoute))
            }
            is Return.Error -> {
                val eMessage = GlobalError(
                    context.getString(R.string.error_start_order),
                    context.getString(R.string.error_btn_continue)
                )
                store.dispatch(ShowErrorAction(Effect.Close.INSTANCE, eMessage))
            }
            is Return.Failure -> {
                val eMessage = GlobalError(
                    context.getString(R.string.error_start_order),
                    context.getString(R.string.error_btn_continue)
                )
                store.dispatch(ShowErrorAction(Effect.Close.INSTANCE, eMessage))
            }
        }
    }

    /**
     * Deletes the card on the server, then rebuilds the rows locally instead of fetching the list
     * again.
     */
    private suspend fun deleteBankCardById(cardUID: String, store: Store<CardsState, TapListenerAction>) {
        // State is read before the suspending request, so the rebuilt rows come from the items as
        // they were at that moment.
        val currentState = store.state.value

        when (val result = repository.deleteBankCard(cardUID)) {
            is Return.Success -> {
                // Rows keep their order, and every kind except the deleted card is copied into a
                // new list. For example, SbpPay, Processing, card A, card B, Idle, EndSumInfo with
                // B deleted gives SbpPay, Processing, A, Idle, EndSumInfo.
                val list = mutableListOf<ValviLioRVItem>()
                for(item in currentState.items) {
                    when (item.linkedBankCardModel) {
                        is PaymentState2.SbpPay -> {
                            // The SbpPay row is always kept, as in the initial build.
                            val sbp = PaymentState2.SbpPay(
                                (item.linkedBankCardModel as PaymentState2.SbpPay).totalAmount,
                            )
                            list.add(ValviLioRVItem(sbp))
                        }
                        is PaymentState2.Processing -> {
                            val proc = PaymentState2.Processing.INSTANCE
                            list.add(ValviLioRVItem(proc))
                        }
                        // Idle is matched by equality with its instance, unlike the type checks
                        // around it.
                        PaymentState2.Idle.INSTANCE -> {
                            val idle = PaymentState2.Idle.INSTANCE
                            list.add(ValviLioRVItem(idle))
                        }
                        is PaymentState2.BankCard -> {
                            // Every BankCard whose cardUID equals the deleted one is dropped,
                            // duplicates included.
                            if ((item.linkedBankCardModel as PaymentState2.BankCard).cardUID != cardUID) {
                                val card = PaymentState2.BankCard(
                                    (item.linkedBankCardModel as PaymentState2.BankCard).imageRes,
                                    (item.linkedBankCardModel as PaymentState2.BankCard).cardUID,
                                    (item.linkedBankCardModel as PaymentState2.BankCard).maskedPan
                                )
                                list.add(ValviLioRVItem(card))
                            }
                        }
                        is PaymentState2.EndSumInfo -> {
                            val s = PaymentState2.EndSumInfo(
                                (item.linkedBankCardModel as PaymentState2.EndSumInfo).totalAmount
                            )
                            list.add(ValviLioRVItem(s))
                        }
                    }
                }
                store.dispatch(UpdateCardItemsAction(list))
            }
            is Return.Error -> {
                val eMessage = GlobalError(
                    context.getString(R.string.error_something_wrong),
                    context.getString(R.string.error_btn_try_again)
                )
                // Deletion errors use Effect.Back and the try-again text, and the early return
                // skips the success message below.
                store.dispatch(ShowErrorAction(Effect.Back.INSTANCE, eMessage))
                return
            }
            is Return.Failure -> {
                val eMessage = GlobalError(
                    context.getString(R.string.error_something_wrong),
                    context.getString(R.string.error_btn_try_again)
                )
                store.dispatch(ShowErrorAction(Effect.Back.INSTANCE, eMessage))
                return
            }
        }
        // Reached only after the Success branch, because both failure branches return.
        val successMessage = context.getString(R.string.linked_bank_cards_success_delete)
        store.dispatch(ShowSuccessMessageAction(successMessage))
    }

    /**
     * Writes args as JSON text with Gson, hands that text to saveOpenOrder, then routes to payment
     * with the same args.
     */
    private suspend fun encryptOrder(args: PaymentArgs?, store: Store<CardsState, TapListenerAction>) {
        // Serialize the payment args to JSON
        val writer = StringWriter()
        try {
            if (args == null) {
                // A null args becomes the JSON literal null, and the route dispatched below then
                // carries null.
                gson.toJson(JsonNull.INSTANCE, gson.newJsonWriter(writer))
            } else {
                gson.toJson(args, PaymentArgs::class.java, gson.newJsonWriter(writer))
            }
        } catch (e: IOException) {
            // Writer IO errors are rethrown as Gson's unchecked JsonIOException, which this method
            // does not catch, so nothing is saved or dispatched then.
            throw JsonIOException(e)
        }
        val encrypted = writer.toString()
        // saveOpenOrder is called before the route is dispatched.
        secureStorage.saveOpenOrder(context, encrypted)
        store.dispatch(BackPressedAction(Route.ToPayment(args)))
    }

    /**
     * Loads linked cards and always ends in buildCardItems, so the screen gets its fixed rows even
     * when the request fails.
     */
    private suspend fun fetchValviLio(store: Store<CardsState, TapListenerAction>) {
        when (val result = valviLioSource.getValviLio()) {
            is Return.Success -> {
                val list = ArrayList<ValviLioResponse>()

                // A null data list yields no cards, and each entry is copied field by field into a
                // new ValviLioResponse.
                result.data.data?.forEach { data ->
                    val item = ValviLioResponse(
                        uid = data.uid,
                        maskedPAN = data.maskedPAN,
                        brandName = data.brandName,
                        expDate = data.expDate
                    )
                    list.add(item)
                }

                buildCardItems(list, store)
            }
            is Return.Error -> {
                // Errors are not shown to the user; the rows are simply built without cards.
                buildCardItems(emptyList(), store)
            }
            is Return.Failure -> {
                buildCardItems(emptyList(), store)
            }
        }
    }

    /**
     * Builds the full row list from the state args. If args are null nothing is dispatched and the
     * rows stay as they were.
     */
    private suspend fun buildCardItems(list: List<ValviLioResponse>, store: Store<CardsState, TapListenerAction>) {
        val state = store.state.value

        val latestArgs = state.args

        val dataList = mutableListOf<ValviLioRVItem>()

        latestArgs?.let { args ->
            val totalAmount = context.getString(
                R.string.balance_total_amount,
                "%.2f".format(args.replenishmentAmount / 100.0)
            )

            // replenishmentAmount is in hundredths: 12345 gives "123.45" inside
            // balance_total_amount. String.format uses the default locale, so the decimal
            // separator may be a comma.
            val sbpPay = PaymentState2.SbpPay(
                totalAmount,
            )
            dataList.add(ValviLioRVItem(sbpPay))

            val processing = PaymentState2.Processing.INSTANCE
            dataList.add(ValviLioRVItem(processing))

            for (item in list) {
                // Brand names are matched exactly and case-sensitively, so any other value, such
                // as "VISA", gets ic_other_bank.
                val imageRes = when(item.brandName) {
                    "Visa" -> {
                        R.drawable.ic_bank_visa
                    }
                    "Mastercard" -> R.drawable.ic_bank_mastercard
                    "МИР" -> R.drawable.ic_bank_mir
                    else -> R.drawable.ic_other_bank
                }
                // The label keeps the last min(4, length) characters: "411111******1234" gives
                // "**** 1234", "12" gives "**** 12", and an empty PAN gives "**** ".
                val card = PaymentState2.BankCard(
                    imageRes,
                    item.uid,
                    "**** " + item.maskedPAN.substring(startIndex = item.maskedPAN.length - min(4, item.maskedPAN.length))
                )
                dataList.add(ValviLioRVItem(card))
            }

            val idle = PaymentState2.Idle.INSTANCE
            dataList.add(ValviLioRVItem(idle))

            // Replenishable orders are shown with a 6% markup
            val endSumInfoAmount = (args.replenishmentAmount / 100.0).let {
                if (args.isReplenishable) {
                    // With replenishmentAmount 12345 and isReplenishable set, 123.45 × 1.06 =
                    // 130.857 is shown as "130.86". Without the flag it stays "123.45".
                    it * 1.06
                } else {
                    it
                }
            }

            val endSumInfoText = "%.2f".format(endSumInfoAmount)

            val endSumInfo = PaymentState2.EndSumInfo(
                context.getString(R.string.balance_total_amount, endSumInfoText)
            )
            dataList.add(ValviLioRVItem(endSumInfo))

            // Full builds dispatch SetCardItemsAction, while deletion dispatches
            // UpdateCardItemsAction with its filtered copy.
            store.dispatch(SetCardItemsAction(dataList))
        }
    }
}
