/*
 * Holds the immutable main-screen state; its defaults describe an online, not-loading first run
 * with no start state, error or API URL yet, and Keep stops code shrinking from removing or
 * renaming the class.
 */
package ru.solsatro.ui.features.main.mvi

import androidx.annotation.Keep

import app.mvi.MviState

import ru.solsatro.data.remote.entities.linked_cards.GalvaRenResponse
import ru.solsatro.ui.entities.GlobalError
import ru.solsatro.ui.entities.args.CardArgs
import ru.solsatro.ui.features.main.domain.StartAppState

@Keep
data class MainState(
    val isAppFirstRun: Boolean = true,
    val isLoading: Boolean = false,
    val isInternetStatus: Boolean = true,
    val toastMsg: String = "",
    val startAppState: StartAppState? = null,
    val galvaRenData: List<GalvaRenResponse> = listOf(),
    val cardArgs: CardArgs? = null,
    val buildTime: String? = null,
    val urlApi: String = "",
    val uiAppVersion: String? = null,
    val globalError: GlobalError? = null,
    val currentAction: String? = null,
) : MviState
