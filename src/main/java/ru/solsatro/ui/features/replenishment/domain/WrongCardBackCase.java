/*
 * Four read stages: an initial, first, second, or incorrect read.
 */
package ru.solsatro.ui.features.replenishment.domain;

public enum WrongCardBackCase {
    INITIAL_READ,
    FIRST_READ,
    SECOND_READ,
    INCORRECT_READ
}
