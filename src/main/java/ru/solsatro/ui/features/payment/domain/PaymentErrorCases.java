/*
 * Three payment error cases: an invalid token, a failure to fetch user info, and a decline.
 */
package ru.solsatro.ui.features.payment.domain;

public enum PaymentErrorCases {
    INVALID_TOKEN,
    FETCH_USER_INFO,
    PAYMENT_DECLINE
}
