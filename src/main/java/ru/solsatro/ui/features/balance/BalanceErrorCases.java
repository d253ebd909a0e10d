/*
 * Seven balance error cases, from an invalid token to a failure to fetch card info.
 */
package ru.solsatro.ui.features.balance;

public enum BalanceErrorCases {
    ERROR_INVALID_TOKEN,
    ERROR_FETCH_CARD_ARGS,
    ERROR_FETCH_USER_INFO,
    ERROR_CARD_REPLENISHMENT,
    ERROR_CARD_UNAVAILABLE,
    ERROR_EMAIL_CONFIRM,
    ERROR_FETCH_CARD_INFO,
}
