/*
 * Four replenishment clear cases: arguments, card keys, SRSLS, and the replenishment error.
 */
package ru.solsatro.ui.features.replenishment.domain;

public enum ReplenishmentClearCase {
    CLEAR_ARGS_CASE,
    CLEAR_CARD_KEYS_CASE,
    CLEAR_CASE_SRSLS,
    CLEAR_REPL_ERROR,
}
