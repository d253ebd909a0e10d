/*
 * Two clear cases: clear the error case, or leave the screen.
 */
package ru.solsatro.ui.features.linked_cards.domain;

public enum GalvaRenClearCases {
    CLEAR_ERROR_CASE,
    LEAVE_SCREEN,
}
