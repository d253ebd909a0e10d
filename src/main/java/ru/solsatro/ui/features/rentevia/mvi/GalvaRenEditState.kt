/*
 * Holds the edit screen's data: the chosen entry and its row index, the pending operation, the
 * list before the change, and the navigation and error cases.
 */
package ru.solsatro.ui.features.rentevia.mvi

import androidx.annotation.Keep
import app.mvi.MviState
import garlafen.CardsEditResult
import garlafen.GalvaRenEditUi
import garlafen.TitleCheck
import ru.solsatro.data.remote.entities.linked_cards.GalvaRenResponse
import ru.solsatro.ui.entities.BaseErrorCases
import ru.solsatro.ui.entities.GlobalError

/**
 * Position defaults to -1, which the middleware treats as no row to replace or remove.
 */
@Keep
data class GalvaRenEditState(
    val ui: GalvaRenEditUi = GalvaRenEditUi(),
    val linkedCardResponse: GalvaRenResponse? = null,
    val position: Int = -1,
    val linkedCardOperation: CardsEditResult? = null,
    val oldLinkedCardList: List<GalvaRenResponse>? = null,
    val newLinkedCardList: List<GalvaRenResponse>? = null,
    //Handling states and error cases
    val galvaRenEditNavigateCases: TitleCheck? = null,
    val errorCase: BaseErrorCases? = null,
    val globalError: GlobalError? = null
) : MviState
