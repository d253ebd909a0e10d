/*
 * Processes balance-screen actions as an MVI middleware. Each handler calls a repository or checks
 * the stored amount, then responds only by dispatching further actions into the same store.
 * Handlers read `store.state.value`, so they rely on fields like `amount`, `email` and `cardArgs`
 * that earlier actions have set. The main chain: `InitArgs` dispatches `FetchUserInfo`, which this
 * middleware also handles. `OnRetry` checks the amount and then dispatches `OnBackPress`, which
 * checks the card and navigates. Repository results are split into `Return.Error`,
 * `Return.Failure` and `Return.Success`, and problems become a `BalanceError` holding a case, a
 * message and a button label.
 */
package ru.solsatro.ui.features.balance.mvi

import android.content.Context
import balance.BalanceAction
import balance.BalanceClearData
import balance.BalanceEmptyAmountError
import balance.BalanceError
import balance.BalanceState
import balance.FetchUserInfo
import balance.FetchUserInfoSuccess
import balance.InitArgs
import balance.NavigateTo
import balance.OnBackPress
import balance.OnClose
import balance.OnOtherAmountTap
import balance.OnRetry
import balance.OtherAmountError
import balance.SetChip
import app.mvi.Action
import app.mvi.Middleware
import app.mvi.MviState
import app.mvi.Store
import app.nav.NavAction
import repository.AuthApi
import repository.AuthRepository2
import repository.CardRepositoryApi
import ru.solsatro.R
import ru.solsatro.data.Return
import ru.solsatro.data.remote.entities.post_body.AccessEmailCodeBody
import ru.solsatro.ui.core.redux.BaseStore
import ru.solsatro.ui.entities.args.CardArgs
import ru.solsatro.ui.entities.args.ConfirmCodeArgs
import ru.solsatro.ui.entities.args.ValviLioArgs
import ru.solsatro.ui.features.balance.BalanceClearCases
import ru.solsatro.ui.features.balance.BalanceErrorCases
import app.ui.util.AppUtils

/**
 * The `Context` is used only to read string resources and to pass to `deviceInfo.getSavedKey`.
 */
class BalanceMiddleware(
    private val userRepository: AuthApi,
    private val authRepository: AuthRepository2,
    private val cardRepository: CardRepositoryApi,
    private val deviceInfo: AppUtils,
    private val context: Context,
) : Middleware<MviState, Action> {

    override suspend fun handle(
        action: Action,
        state: MviState,
        store: Store<MviState, Action>,
    ) {
        // Both casts are unchecked, so any action that is not a `BalanceAction` throws
        // `ClassCastException` here.
        val balanceAction = action as BalanceAction
        val balanceStore = store as BaseStore<BalanceState , BalanceAction>

        // Actions not listed here reach `else` and get no side effect from this middleware.
        when (balanceAction) {
            is InitArgs -> initArgs(balanceAction.cardArgs, balanceStore, balanceAction.galvaRenTitle)
            is FetchUserInfo -> fetchUserInfo(balanceStore)
            is OnRetry -> onFill(balanceStore)
            is OnBackPress -> checkTransportCardAccessibility(balanceStore)
            is OnOtherAmountTap -> otherAmountConfirm(balanceAction.otherAmount, balanceStore)
            is OnClose -> onConfirmEmailTap(balanceStore)
            else -> {}
        }
    }


    /*
    *
    * Check if an error occurred or the card is unavailable
    * */
    private suspend fun checkTransportCardAccessibility(
        store: BaseStore<BalanceState, BalanceAction>
    ) {
        val baseCase = BalanceErrorCases.ERROR_FETCH_CARD_INFO
        // Without `cardArgs` there is no uid to query, so the check stops here and dispatches
        // nothing.
        val uid = store.state.value.cardArgs?.uId ?: return
        val r = cardRepository.getCardInfo(uid)
        if (r is Return.Error)
            return store.dispatch(BalanceError(baseCase,
                context.getString(R.string.error_data_fetch),
                context.getString(R.string.error_btn_continue)
            ))

        // A `Failure` shows the message from the failure itself, while an `Error` gets a generic
        // data-fetch text.
        if (r is Return.Failure)
            return store.dispatch(BalanceError(baseCase, r.fail.message,context
                .getString(R.string.error_btn_continue)))


        if (r is Return.Success) {
            val data = r.data

                // For an unavailable card, the reason goes into the replenish-stop template only
                // when `activeFrom` is a valid date and the card is not replenished. Otherwise the
                // raw reason is shown.
                if (!data.isCardAvailable)
                    return store.dispatch(
                        BalanceError(
                            BalanceErrorCases.ERROR_CARD_UNAVAILABLE,
                            if (AppUtils
                                    .isValidDate(data.activeFrom)
                                && !data.isReplenishedCard
                            ) context.getString(R.string.error_replenish_stop_reason,
                                data.unavailableReason)
                            else data.unavailableReason,
                            context.getString(R.string.error_btn_continue)))


                // When the card is replenishable, `replenishmentAmount` is `amount * 100`, so a
                // top-up of 500 becomes 50000, matching the minor-unit balance. Otherwise the
                // current balance is passed as is. The `!!` operators rely on `cardArgs` having
                // been non-null at the earlier check.
                val valviLioArgs = ValviLioArgs(
                    uId = store.state.value.cardArgs!!.uId,
                    balance = store.state.value.cardArgs!!.balance,
                    replenishmentAmount = (if (store.state.value.ui.isReplenishable) store.state.value.amount * 100
                    else store.state.value.cardArgs!!.balance),
                    totalAmount = store.state.value.amount.toString(),
                    isReplenishable = store.state.value.ui.isReplenishable)

                store.dispatch(NavigateTo(NavAction.ToValviLio(valviLioArgs)))
            }
    }

    private suspend fun fetchUserInfo(store: BaseStore<BalanceState , BalanceAction>) {
        val r = userRepository.getUserInfo()
        val baseCase = BalanceErrorCases.ERROR_FETCH_USER_INFO

        if (r is Return.Error)
            store.dispatch(BalanceError(baseCase, context.getString(R.string.error_something_wrong),
                context.getString(R.string.error_btn_try_again)))

        if (r is Return.Failure)
        {
            // A 401 is reported as an invalid token with a re-auth button, and the function
            // returns. Any other failure gets the generic try-again error.
            if (r.fail.code == 401) return store.dispatch(BalanceError(
                BalanceErrorCases.ERROR_INVALID_TOKEN,
                context.getString(R.string.error_incorrect_token),
                context.getString(R.string.error_btn_auth_again)))

            store.dispatch(BalanceError(baseCase, context.getString(R.string.error_something_wrong),
                context.getString(R.string.error_btn_try_again)))
        }

        if (r is Return.Success)
        {
            val data = r.data
            // On success, only the email and its confirmation flag move into the store.
            store.dispatch(FetchUserInfoSuccess(data.confirmEmail, data.email))
        }

    }


    private suspend fun initArgs(
        args: CardArgs?,
        store: BaseStore<BalanceState, BalanceAction>,
        galvaRenTitle: String
    ) {

        // Null args end the flow with an error, and `FetchUserInfo` is not dispatched.
        if (args == null)
            return store.dispatch(BalanceError(
                BalanceErrorCases.ERROR_FETCH_CARD_ARGS,
                context.getString(R.string.error_incorrect_token),
                context.getString(R.string.error_btn_auth_again)))


         if (args.isReplenishedCard)
                store.dispatch(FetchUserInfo(args, galvaRenTitle))

            else
                store.dispatch(FetchUserInfo(args, galvaRenTitle))

        }


    private suspend fun onConfirmEmailTap(store: BaseStore<BalanceState , BalanceAction>) {
        val baseCase = BalanceErrorCases.ERROR_INVALID_TOKEN
        // The request uses the email already held in state, so it must be set before `OnClose`
        // arrives.
        val body = AccessEmailCodeBody(store.state.value.email)

        val r = authRepository.accessEmailCode(body)
        if (r is Return.Error)
            return store.dispatch(BalanceError(
                BalanceErrorCases.ERROR_EMAIL_CONFIRM,
                context.getString(R.string.error_something_wrong),
                context.getString(R.string.error_btn_try_again)))


        if (r is Return.Failure)
            // On a 401, the server's own message is shown with a re-auth button. Every other
            // failure becomes an email-confirm error with a retry button.
            if (r.fail.code == 401)
                return store.dispatch(BalanceError(baseCase, r.fail.message,
                    context.getString(R.string.error_btn_auth_again)))

            else
                return store.dispatch(BalanceError(BalanceErrorCases.ERROR_EMAIL_CONFIRM, context.getString(R.string.error_something_wrong),
                    context.getString(R.string.error_btn_try_again)))


        if (r is Return.Success) {
            val data = r.data
            // `isChangeEmail` is `false`, and the token and code come from the response. The
            // device key is read from saved storage through `deviceInfo`.
            val itemArgs = ConfirmCodeArgs(isChangeEmail = false,
                email = store.state.value.email, deviceKey = deviceInfo.getSavedKey(context),
                token = data.token, code = data.code)

            store.dispatch(NavigateTo(NavAction.ToEmailConfirm(itemArgs)))
           }
    }

    private suspend fun onFill(store: BaseStore<BalanceState , BalanceAction>) {
       val data = store.state.value

        // Zero gives the empty-amount toast and a positive amount goes to the limit check. A
        // negative amount matches no branch, so nothing is dispatched.
        when(data.amount) {
            0 -> store.dispatch(BalanceEmptyAmountError(context.getString(R.string.balance_toast_empty_amount)))

            in (1..Int.MAX_VALUE) -> {
                // the card balance is kept in minor units; balance plus top-up must not exceed 15 000
                val totalAmount = (data.cardArgs!!.balance / 100.0) + data.amount
                // For example, a balance of 1000000 minor units is 10000.0. Adding 6000 gives
                // 16000, which is over the limit and raises an error. Adding 4000 gives 14000,
                // which passes, and `OnBackPress` then runs the card check.
                return if (totalAmount > 15000)
                    store.dispatch(BalanceError(BalanceErrorCases.ERROR_CARD_REPLENISHMENT,
                        context.getString(R.string.error_balance_above_15k),
                        context.getString(R.string.error_btn_continue)))


                else
                    store.dispatch(OnBackPress.INSTANCE)
            }
        }
    }


    private suspend fun otherAmountConfirm(s: String, store: BaseStore<BalanceState , BalanceAction>) {
        // Empty input is ignored, with no error toast.
        if (s == "") return
        val amount = try {
            s.toInt()

        } catch (e: NumberFormatException) {
            // If `s` is not a plain integer, the first run of digits is used, so "300 р" gives
            // 300. Text with no digits, or a run too long for `Int`, gives 0, which then fails the
            // minimum check.
            s.let { Regex("\\d+").find(it) }?.value?.toIntOrNull() ?: 0
        }


        // Only amounts from 50 to 15000 inclusive get past these two checks.
        if (amount > 15000)
            return store.dispatch(OtherAmountError(context.getString(R.string.replenishment_toast_too_big_value)))

        if (amount < 50)
            return store.dispatch(OtherAmountError(context.getString(R.string.replenishment_toast_too_small_value)))


        // The total adds `fee.value` per hundred of the amount. With `fee.value` 2 and amount
        // 1000, that is 2 * 1000 / 100 + 1000 = 1020, shown in the total-amount text.
        val fee = store.state.value.cardArgs!!.fee.value * amount / 100 + amount
        val editText = context.getString(R.string.balance_total_amount, fee.toString())

        // The chip is set before the other-amount input is cleared, so the accepted amount is
        // stored first.
        store.dispatch(SetChip(amount, editText))
        store.dispatch(BalanceClearData(BalanceClearCases.CLEAR_OTHER_AMOUNT_CASE))
    }
}
