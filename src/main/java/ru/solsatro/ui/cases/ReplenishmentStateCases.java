/*
 * Four replenishment states, declared in order from money holding to a successful replenishment.
 */
package ru.solsatro.ui.cases;

public enum ReplenishmentStateCases {
    MONEY_HOLDING,
    FIRST_PUT_CARD,
    SECOND_PUT_CARD,
    SUCCESSFUL_REPLENISHMENT,
}
