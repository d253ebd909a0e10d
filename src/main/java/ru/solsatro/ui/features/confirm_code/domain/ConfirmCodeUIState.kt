/*
 * Immutable render state for the code confirmation screen; every field has a default, so a
 * no-argument instance shows no loading, empty texts, hidden buttons and a zeroed timer.
 */
package ru.solsatro.ui.features.confirm_code.domain

import androidx.annotation.Keep
import app.mvi.MviState

@Keep
data class ConfirmCodeUIState(
    val isLoading: Boolean = false,
    val errorMessage: String = "",
    val description: String = "",
    // TODO Зачем нам 2 кнопки?
    val isConfirmBtShow: Boolean = false,
    val isRepeatBtShow: Boolean = false,
    // Время таймера обратного отcчета
    val timerValue: String = "00:00",
): MviState
