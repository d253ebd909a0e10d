/*
 * Four payment clear cases, including clearing arguments and leaving the screen.
 */
package ru.solsatro.ui.features.payment.domain;

public enum PaymentClearCases {
    ERROR_CASE,
    CLEAR_ARGS_CASE,
    CLEAR_GUIDE_SBP_CASES,
    LEAVE_SCREEN,
}
