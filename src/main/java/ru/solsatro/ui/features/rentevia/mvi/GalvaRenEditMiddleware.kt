/*
 * Drives a confirm-dialog flow that edits, deletes or blocks one entry of a list, choosing the
 * request from state.linkedCardOperation. Taps turn into follow-up actions: Idle leads to
 * EditLinkedCardTap, Dismissed to RefreshTap and Saved to BackTap, and each of these runs one
 * repository call. On success a toast is shown and a rebuilt copy of oldLinkedCardList is
 * dispatched as UpdateGalvaRenListSuccess, which this handler turns into a NavigateTo with
 * TitleAccepted. Failures become ShowError. The request handlers need linkedCardResponse and
 * oldLinkedCardList set, and the edit and delete handlers use position to find the row.
 */
package ru.solsatro.ui.features.rentevia.mvi

import android.content.Context
import android.widget.Toast
import app.mvi.Middleware
import app.mvi.Store
import rentevia.mvi.BackTap
import rentevia.mvi.EditLinkedCardTap
import rentevia.mvi.GalvaRenEditAction
import rentevia.mvi.NavigateTo
import rentevia.mvi.OnConfirmTap
import rentevia.mvi.RefreshTap
import rentevia.mvi.SetOperation
import rentevia.mvi.ShowDialogTap
import rentevia.mvi.ShowError
import rentevia.mvi.UpdateGalvaRenListSuccess
import garlafen.CardsEditResult
import garlafen.TitleCheck
import garlafen.TitleValidation
import repository.LinkedCardsRepositoryApi
import ru.solsatro.R
import ru.solsatro.data.Return
import ru.solsatro.data.remote.entities.post_body.AddLinkedCardBody

class GalvaRenEditMiddleware(
    private val api: LinkedCardsRepositoryApi,
    private val context: Context
) : Middleware<GalvaRenEditState, GalvaRenEditAction> {

    override suspend fun handle(
        action: GalvaRenEditAction,
        state: GalvaRenEditState,
        store: Store<GalvaRenEditState, GalvaRenEditAction>
    ) {
        // Actions not listed here, ShowError and NavigateTo among them, fall through to the empty
        // branch without effect.
        when (action) {
            is OnConfirmTap -> {
                when (state.linkedCardOperation) {
                    is CardsEditResult.Saved -> store.dispatch(BackTap.instance)
                    is CardsEditResult.Idle -> {
                        // A null or empty title counts as blank, while a title of only spaces,
                        // such as " ", passes as valid and is sent as it is.
                        val name = when (action.newTitle.isNullOrEmpty()) {
                            true -> TitleValidation.TitleBlank.INSTANCE
                            false -> TitleValidation.TitleValid(action.newTitle.toString())
                        }
                        when (name) {
                            is TitleValidation.TitleValid -> store.dispatch(EditLinkedCardTap(name.validTitle))
                            TitleValidation.TitleBlank.INSTANCE -> store.dispatch(
                                ShowError(
                                    context.getString(R.string.linked_cards_dialog_error_empty_title)
                                )
                            )

                            else -> {}
                        }
                    }

                    is CardsEditResult.Dismissed -> store.dispatch(RefreshTap.instance)
                    else -> {}
                }
            }

            is SetOperation -> store.dispatch(ShowDialogTap)
            is ShowDialogTap -> {
                // With no operation set, the handler returns without dispatching, so no dialog
                // opens.
                val dialogTitle = when (state.linkedCardOperation) {
                    is CardsEditResult.Idle -> R.string.linked_cards_dialog_edit_title
                    is CardsEditResult.Dismissed -> R.string.linked_cards_dialog_delete_title
                    is CardsEditResult.Saved -> R.string.linked_cards_dialog_block_title
                    else -> return
                }
                // Only the edit dialog gets this flag as true; the delete and block dialogs pass
                // false.
                val editLinkedCardEnabled =
                    state.linkedCardOperation is CardsEditResult.Idle
                store.dispatch(
                    NavigateTo(
                        TitleCheck.TitleMissing.INSTANCE,
                        context.getString(dialogTitle),
                        editLinkedCardEnabled
                    )
                )
            }

            is BackTap -> blockLinkedCardTap(store)
            is EditLinkedCardTap -> editLinkedCardTap(action.title, store)
            is RefreshTap -> deleteLinkedCardTap(store)
            is UpdateGalvaRenListSuccess -> store.dispatch(
                NavigateTo(
                    TitleCheck.TitleAccepted.INSTANCE,
                    "",
                    false
                )
            )

            else -> {}
        }
    }

    private suspend fun blockLinkedCardTap(
        store: Store<GalvaRenEditState, GalvaRenEditAction>
    ) {
        // Throws if linkedCardResponse is null, so an entry must be in state before a block is
        // confirmed.
        val snLinkedCard = store.state.value.linkedCardResponse!!.sn

        if (showedFailure(api.block(snLinkedCard), store)) return
        Toast.makeText(
            context,
            context.getString(R.string.linked_cards_dialog_block_toast),
            Toast.LENGTH_LONG
        ).show()
        // The copy keeps every entry as it was, and dispatching it still leads to the
        // TitleAccepted navigation.
        val listWithUpdatedLinkedCard = store.state.value.oldLinkedCardList!!.toMutableList()
        store.dispatch(UpdateGalvaRenListSuccess(listWithUpdatedLinkedCard))
    }

    private suspend fun deleteLinkedCardTap(
        store: Store<GalvaRenEditState, GalvaRenEditAction>
    ) {
        val linkedCardId = store.state.value.linkedCardResponse!!.sn

        // Stops here on Failure or Error after ShowError has been dispatched, so no toast and no
        // list update follow.
        if (showedFailure(api.delete(linkedCardId), store)) return
        Toast.makeText(
            context,
            context.getString(R.string.linked_cards_dialog_delete_toast),
            Toast.LENGTH_LONG
        ).show()
        val listWithUpdatedLinkedCard = store.state.value.oldLinkedCardList!!.toMutableList()
        // Position -1 is the state default and means no row is known, so the list goes out
        // unchanged. For a list of three with position 1, the second entry is removed and two
        // remain.
        if (store.state.value.position != -1) {
            listWithUpdatedLinkedCard.removeAt(store.state.value.position)
        }
        store.dispatch(UpdateGalvaRenListSuccess(listWithUpdatedLinkedCard))
    }

    /**
     * A Failure shows the server's message and an Error a generic one, as editLinkedCardTap does;
     * true when the request did not succeed.
     */
    private suspend fun showedFailure(
        result: Return<*>,
        store: Store<GalvaRenEditState, GalvaRenEditAction>
    ): Boolean {
        // Success, and any other result type, counts as no failure.
        val message = when (result) {
            is Return.Failure -> result.fail.message
            is Return.Error -> context.getString(R.string.error_something_wrong)
            else -> return false
        }
        store.dispatch(ShowError(message))
        return true
    }

    private suspend fun editLinkedCardTap(
        title: String,
        store: Store<GalvaRenEditState, GalvaRenEditAction>
    ) {
        // Reads the current store state rather than the state passed to handle.
        val snLinkedCard = store.state.value.linkedCardResponse!!.sn

        when (val result = api.edit(snLinkedCard, AddLinkedCardBody(title))) {
            is Return.Success -> {
                Toast.makeText(
                    context,
                    context.getString(R.string.linked_cards_dialog_edit_toast),
                    Toast.LENGTH_LONG
                ).show()
                val listWithUpdatedLinkedCard =
                    store.state.value.oldLinkedCardList!!.toMutableList()
                if (store.state.value.position != -1) {
                    // The entry returned by the server replaces the old one at position, so the
                    // list size stays the same; with position -1 nothing is replaced.
                    listWithUpdatedLinkedCard[store.state.value.position] = result.data
                }
                store.dispatch(UpdateGalvaRenListSuccess(listWithUpdatedLinkedCard))

            }

            is Return.Failure -> store.dispatch(ShowError(result.fail.message))
            is Return.Error -> store.dispatch(
                ShowError(
                    context.getString(R.string.error_something_wrong)
                )
            )
        }
    }
}
