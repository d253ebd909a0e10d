/*
 * Holds an immutable snapshot of the linked-cards screen, which the middleware reads through
 * store.state.value. It keeps the fetched card responses, their list rows, the last posted card,
 * and the error and navigation fields. Every field has a default, so GalvaRenState() is an empty
 * screen with no error set.
 */
package ru.solsatro.ui.features.linked_cards.mvi

import androidx.annotation.Keep
import app.mvi.MviState
import navigation.NavigateCases
import ru.solsatro.data.remote.entities.linked_cards.GalvaRenResponse
import ru.solsatro.ui.entities.BaseErrorCases
import ru.solsatro.ui.entities.GlobalError
import ru.solsatro.ui.entities.recycler_view_items.GalvaRenRVItem
import ru.solsatro.ui.features.linked_cards.domain.GalvaRenUI

@Keep
data class GalvaRenState(
    val ui: GalvaRenUI = GalvaRenUI(),
    val responseCardsList: List<GalvaRenResponse> = listOf(),
    val rVCardsList: List<GalvaRenRVItem> = listOf(),

    val newLinkedCardResponse: GalvaRenResponse? = null,
    val newLinkedCardListResponse: List<GalvaRenResponse> = listOf(),

    val errorMessage: String = "",
    val errorCase: BaseErrorCases? = null,
    val globalError: GlobalError = GlobalError("", ""),

    val navigateCases: NavigateCases? = null
) : MviState
