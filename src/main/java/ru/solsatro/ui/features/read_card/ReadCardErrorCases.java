/*
 * Six card-reading error cases, such as a failure to fetch keys and a blocked card.
 */
package ru.solsatro.ui.features.read_card;

public enum ReadCardErrorCases {
    CARD_ACTION_ERROR,
    FETCH_KEYS_ERROR,
    FETCH_CARD_AVAILABLE,
    NOT_REPLENISH,
    CARD_BLOCKED,
    PAYMENT_DECLINE,
}
