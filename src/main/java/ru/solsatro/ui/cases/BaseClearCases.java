/*
 * Six plain constants with no fields; ordinals 0 to 5 in declaration order.
 */
package ru.solsatro.ui.cases;

public enum BaseClearCases {
    LOG_OUT_CASE,
    SWITCH_TO_ANOTHER_FRAG,
    NULL_ERROR_CASE,
    ERROR_CASE,
    CLEAR_ARGS_CASE,
    CLEAR_CARD_KEYS_CASE
}
