/*
 * Combines the screen's render state with flow data: auth type, navigation args and the pending
 * navigation case, all null until set; the fragment navigates whenever confirmCodeCases is
 * non-null.
 */
package ru.solsatro.ui.features.confirm_code.mvi

import androidx.annotation.Keep
import auth.AuthType
import auth.ConfirmCodeCases
import app.mvi.MviState
import ru.solsatro.ui.entities.args.ConfirmCodeArgs
import ru.solsatro.ui.features.confirm_code.domain.ConfirmCodeUIState

@Keep
data class ConfirmCodeState(
    val authType: AuthType? = null,
    val args: ConfirmCodeArgs? = null,
    val confirmCodeCases: ConfirmCodeCases? = null,
    val ui: ConfirmCodeUIState = ConfirmCodeUIState(),
) : MviState
