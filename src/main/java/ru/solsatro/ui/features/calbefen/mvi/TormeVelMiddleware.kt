/*
 * Turns the complaint screen's actions into a server call. InitLog joins the selected category
 * names and the complaint text into one string and dispatches it as SendLogs. SendLogs posts that
 * string through LogService and answers the store with one result action: TormeVelError on an
 * error or failure, or NavigateTo on success.
 */
package ru.solsatro.ui.features.calbefen.mvi

import android.content.Context
import app.mvi.Middleware
import app.mvi.Store
import logging.ComplaintLogsBody
import ru.solsatro.R
import ru.solsatro.data.Return
import ru.solsatro.ui.core.redux.BaseStore
import ru.solsatro.ui.entities.GlobalError
import tormevel.mvi.InitLog
import tormevel.mvi.NavigateTo
import tormevel.mvi.SendLogs
import tormevel.mvi.TormeVelAction
import tormevel.mvi.TormeVelError
import tormevel.mvi.TormeVelState
import repository.LogService

/**
 * на экшн InitLog из выбранных категорий и текста жалобы собирается сообщение и передается экшеном SendLogs.
 * fun sendLogs(logs: String, store: Store) :
 * отправляем данные на сервер, при ошибке диспатчим TormeVelError с GlobalError(), при успехе диспатчим NavigateTo().
 */
internal class TormeVelMiddleware(
    private val logService: LogService,
    private val context: Context
) : Middleware<TormeVelState, TormeVelAction> {
    override suspend fun handle(
        action: TormeVelAction,
        state: TormeVelState,
        store: Store<TormeVelState, TormeVelAction>
    ) {
        // Only SendLogs and InitLog are handled; any other action passes through with no effect.
        when (action) {
            is SendLogs -> sendLogs(action.logs, store)
            is InitLog -> initLog(action.complaintDesc, store)
        }
    }

    suspend fun initLog(
        complaintDesc: String,
        store: Store<TormeVelState, TormeVelAction>
    ) {
        // Precondition: the store must be a BaseStore, because the current state is read from its
        // state value; any other Store type throws here.
        val bstore = store as BaseStore<TormeVelState, TormeVelAction>
        val state = bstore.state.value as TormeVelState
        // For categories A and B and the text x, the result is "Категории: A,B,Жалоба: x". Each
        // name keeps its trailing comma, and with no categories the result is "Категории: Жалоба:
        // x".
        var logs = buildString {
            append("Категории: ")
            state.selectedCategories.forEach { item ->
                append("${item.name},")
            }
            append("Жалоба: ")
            append(complaintDesc)
        }
        // Nothing is sent here; handle routes the dispatched SendLogs on to sendLogs.
        bstore.dispatch(SendLogs(logs))
    }

    suspend fun sendLogs(
        logs: String,
        store: Store<TormeVelState, TormeVelAction>
    ) {
        // Return.Error gets a fixed resource text, while Return.Failure shows the failure's own
        // message; both cases get the try-again button.
        when (val res = logService.sendLogs(body = ComplaintLogsBody(logs))) {
            is Return.Error -> {
                val error = GlobalError(
                    desc = context.getString(R.string.error_data_fetch),
                    btnTitle = context.getString(R.string.error_btn_try_again)
                )
                store.dispatch(TormeVelError(error))
            }
            is Return.Failure -> {
                val error = GlobalError(res.fail.message, context.getString(R.string.error_btn_try_again))
                store.dispatch(TormeVelError(error))
            }
            is Return.Success -> store.dispatch(NavigateTo())
        }
    }

}
