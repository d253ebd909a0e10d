/*
 * Five clear cases for the balance screen, including leaving the screen.
 */
package ru.solsatro.ui.features.balance;

public enum BalanceClearCases {
    CLEAR_OTHER_AMOUNT_CASE,
    CLEAR_TOAST_MSG,
    CLEAR_ERROR_CASE,
    LEAVE_SCREEN,
    CLEAR_DESTINATION_CASE,
}
