/*
 * Turns linked-card actions into follow-up dispatches on the same store. It builds list rows from
 * the card responses held in state, checks a new card's title before posting it, and maps the
 * repository result to a success or an error action. handle passes every action to process, which
 * reacts only to InitAction, ResetAction and PostLinkedCardItemAction. All reads use
 * store.state.value, so rows, duplicate checks and the appended list reflect state at that moment.
 */
package ru.solsatro.ui.features.linked_cards.mvi

import android.content.Context
import app.mvi.Middleware
import app.mvi.Store
import galvaren.ErrorAction
import galvaren.InitAction
import galvaren.GalvaRenAction
import galvaren.PostLinkedCardItemAction
import galvaren.PostLinkedCardItemSuccessAction
import galvaren.ResetAction
import galvaren.ShowErrorAction
import galvaren.ShowRecyclerViewItemAction
import ru.solsatro.R
import ru.solsatro.data.Return
import ru.solsatro.data.remote.entities.post_body.GalvaRenBody
import ru.solsatro.ui.entities.BaseErrorCases
import ru.solsatro.ui.entities.GlobalError
import ru.solsatro.ui.entities.recycler_view_items.GalvaRenRVItem
import repository.LinkedCardsRepositoryApi

class GalvaRenMiddleware(
    private val repository: LinkedCardsRepositoryApi,
    private val context: Context
) : Middleware<GalvaRenState, GalvaRenAction> {
    override suspend fun handle(
        action: GalvaRenAction,
        state: GalvaRenState,
        store: Store<GalvaRenState, GalvaRenAction>
    ) {
        process(action, store)
    }

    private suspend fun process(
        action: GalvaRenAction,
        store: Store<GalvaRenState, GalvaRenAction>
    ) {
        when (action) {
            is InitAction -> {
                // InitAction loads nothing itself; it re-dispatches ResetAction so the rows are
                // rebuilt from the cards already in state.
                store.dispatch(ResetAction.instance)
            }

            is ResetAction -> {
                val list = store.state.value.responseCardsList ?: return
                val rVCardsList = mutableListOf<GalvaRenRVItem>()

                // Each response gives one row, in the same order. A null title becomes the fixed
                // placeholder text, and sn is passed through unchanged.
                list.forEach { item ->
                    rVCardsList.add(
                        GalvaRenRVItem(
                            item.title ?: "Нет названия",
                            item.sn
                        )
                    )
                }
                // The second argument flags an empty result. For example, zero cards in state give
                // an empty row list and true.
                store.dispatch(ShowRecyclerViewItemAction(rVCardsList, rVCardsList.isEmpty()))
            }

            is PostLinkedCardItemAction -> {
                val title = action.linkedCardBody.title
                val validTitle = validateTitle(title, store)
                // Posting happens only after validation passes. On failure, validateTitle has
                // already dispatched the error, so nothing more is sent here.
                if (validTitle) postLinkedCardItem(action.linkedCardBody, store)
            }

            else -> {}
        }
    }

    private suspend fun validateTitle(
        title: String?,
        store: Store<GalvaRenState, GalvaRenAction>
    ): Boolean {
        // Null, empty and whitespace-only titles are rejected before any duplicate check runs.
        if (title.isNullOrBlank()) {
            val error = context.getString(R.string.linked_cards_dialog_error_empty_title)
            store.dispatch(ShowErrorAction(error))
            return false
        } else {
            val list = store.state.value.responseCardsList
            list.forEach {
                // The comparison is exact and case-sensitive, so "Card" does not clash with
                // "card". The first match dispatches the error and returns false, which also ends
                // the loop.
                if (it.title == title) {
                    val error = context.getString(R.string.linked_cards_dialog_error_repeat_title)
                    store.dispatch(ShowErrorAction(error))
                    return false
                }
            }
        }
        return true
    }

    private suspend fun postLinkedCardItem(
        galvaRenBody: GalvaRenBody,
        store: Store<GalvaRenState, GalvaRenAction>
    ) {
        val action =
            when (val r = repository.postLinkedCardItem(galvaRenBody)) {
                is Return.Error -> ErrorAction(
                    BaseErrorCases.FETCH_USER_INFO,
                    GlobalError(
                        context.getString(R.string.error_something_wrong),
                        context.getString(R.string.error_btn_try_again)
                    )
                )

                is Return.Failure ->
                    when (r.fail.code) {
                        // Only code 401 maps to the invalid-token case with the re-authenticate
                        // button text. Every other failure code gets the generic error.
                        401 -> {
                            ErrorAction(
                                BaseErrorCases.INVALID_TOKEN,
                                GlobalError(
                                    context.getString(R.string.error_incorrect_token),
                                    context.getString(R.string.error_btn_auth_again)
                                )
                            )
                        }

                        else -> ErrorAction(
                            BaseErrorCases.FETCH_USER_INFO,
                            GlobalError(
                                context.getString(R.string.error_something_wrong),
                                context.getString(R.string.error_btn_try_again)
                            )
                        )
                    }

                is Return.Success -> {
                    val newLinkedCardResponse = r.data

                    // The current list is copied before the new card is appended, so the list held
                    // in state is not modified. For example, two cards in state give a three-item
                    // list in the success action.
                    val listResponse = store.state.value.responseCardsList.toMutableList()
                    listResponse.add(r.data)

                    PostLinkedCardItemSuccessAction(newLinkedCardResponse, listResponse)
                }

                else -> null
            } ?: return

        // This is reached only when the result mapped to an action. A null from the last branch
        // returns early and dispatches nothing.
        store.dispatch(action)
    }
}
