/*
 * Immutable state record for the biometry UI; defaults mean empty strings, every visibility flag
 * off, and no error.
 */
package ru.solsatro.ui.features.biometry.domain

import androidx.annotation.Keep

/**
 * Keep stops R8 or ProGuard from removing or renaming this class.
 */
@Keep
data class BiometryUIState (
    val description:String = "",
    val isFingerPrintVisibility:Boolean = false,
    val isBackspaceVisibility:Boolean = false,
    val isResetPassVisibility:Boolean = false,
    val codeString:String = "",
    val isErrorCase: Boolean = false,
    val toastMsg: String = "",
)
