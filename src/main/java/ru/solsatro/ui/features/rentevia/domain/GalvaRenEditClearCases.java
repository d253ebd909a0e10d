/*
 * Three clear cases: dialog arguments, the error case, or leaving the screen.
 */
package ru.solsatro.ui.features.rentevia.domain;

public enum GalvaRenEditClearCases {
    CLEAR_DIALOG_ARGS,
    CLEAR_ERROR_CASE,
    LEAVE_SCREEN,
}
