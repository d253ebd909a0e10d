/*
 * Defines the screen state that the replenishment store holds: connectivity and loading flags,
 * card keys and data, arguments, global error, flow and navigation cases, an incorrect-balance
 * count, and guide state. Every field has a default, so a state can be built with no arguments and
 * changed through the data-class copy. The param field has the same Pair<Int, String> shape as the
 * SaveParams payload dispatched by OnTapListener and StartGuide. The guide cursor starts over four
 * fixed Russian hint texts, and replGuide defaults to true.
 */
package ru.solsatro.ui.features.replenishment.mvi

import androidx.annotation.Keep
import card.CardData
import app.guide.hint.GuideHintCursor
import state.ReplenishmentStateHolder
import app.mvi.MviState
import navigation.ReplNavigationCase
import ru.solsatro.data.local.room.entities.EventLogs
import ru.solsatro.data.remote.entities.card.CardAccessKeys
import ru.solsatro.ui.entities.GlobalError
import ru.solsatro.ui.entities.args.ReplenishmentArgs
import ru.solsatro.ui.features.replenishment.domain.ReplCases
import ru.solsatro.ui.features.replenishment.domain.WrongCardBackCase
import replenishment.ReplenishmentState2

@Keep
data class ReplenishmentState(
    val isInternetEnable: Boolean = false,
    val isLoading: Boolean = false,
    val description: String = "",
    val topBarReplStateList: List<ReplenishmentStateHolder<ReplenishmentState2>> = emptyList(),
    val globalError: GlobalError? = null,
    val replArgs: ReplenishmentArgs? = null,
    val cardKeys: CardAccessKeys? = null,
    val cardArgs: CardData? = null,
    val replCase: ReplCases? = null,
    val eventLogs: EventLogs? = null,
    val wrongCardBackCase: WrongCardBackCase = WrongCardBackCase.INITIAL_READ,
    val isItTimeToPaid: Boolean = true,
    val replNavigationCase: ReplNavigationCase? = null,
    val incorrectBalance: Int = 0,
    var param: Pair<Int, String>? = null,
    var replGuide: Boolean = true,
    val guideUtils: GuideHintCursor = GuideHintCursor(
        listOf(
            "ВНИМАНИЕ! В связи со спецификой работы транспортных карт, внимательно читайте инструкции, расположенные по центру экрана.",
            "В случае ошибки чтения карты или любой другой ошибки, строго следуйте инструкциям на экране!",
            "Успешное пополнение происходит только в случае прохождения всех этапов",
            "Если вам нужна дополнительная информация, нажмите на кнопки, расположенные в самом верху экрана."
        )
    ),
) : MviState
