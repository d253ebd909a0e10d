/*
 * Immutable sign-up screen state; the fragment navigates to email confirmation whenever
 * confirmCodeArgs is non-null.
 */
package ru.solsatro.ui.features.sign_up.mvi

import androidx.annotation.Keep

import app.mvi.MviState

import ru.solsatro.ui.entities.args.ConfirmCodeArgs
import ru.solsatro.ui.entities.args.SignUpArgs

/**
 * Keep prevents code shrinking from removing or renaming this class.
 */
@Keep
data class SignUpState(
    val isLoading: Boolean = false,
    val errorMsg: String = "",
    val args: SignUpArgs? = null,
    val confirmCodeArgs: ConfirmCodeArgs? = null
) : MviState
