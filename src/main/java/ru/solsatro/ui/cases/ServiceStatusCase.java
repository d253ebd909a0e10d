/*
 * Four plain constants with no fields; ordinals 0 to 3 in declaration order.
 */
package ru.solsatro.ui.cases;

public enum ServiceStatusCase {
    MONEY_HOLDING,
    FIRST_PUT_CARD,
    SECOND_PUT_CARD,
    SUCCESSFUL_REPLENISHMENT
}
