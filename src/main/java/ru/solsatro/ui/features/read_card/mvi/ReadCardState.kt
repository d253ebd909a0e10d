/*
 * One snapshot of the read-card screen for the MVI flow; a null field means that piece has not
 * arrived yet or has been cleared.
 */
package ru.solsatro.ui.features.read_card.mvi

import androidx.annotation.Keep
import app.mvi.MviState
import cases.ReadCardNavigateCase
import ru.solsatro.data.remote.entities.card.CardAccessKeys
import ru.solsatro.data.remote.entities.linked_cards.GalvaRenResponse
import ru.solsatro.ui.entities.GlobalError
import ru.solsatro.ui.entities.args.CardArgs
import ru.solsatro.ui.features.read_card.ReadCardErrorCases

@Keep
data class ReadCardState(
    val isLoading: Boolean = false,
    val cardKeys: CardAccessKeys? = null,
    var cardToSave: CardArgs? = null,
    var galvaRenListResponse: List<GalvaRenResponse>? = null,
    val isReplenishedCard: Boolean? = null,
    val errorCase: ReadCardErrorCases? = null,
    val globalError: GlobalError = GlobalError("", ""),
    val readCardNavigateCase: ReadCardNavigateCase? = null,
): MviState
