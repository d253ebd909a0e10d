/*
 * Four card-read stages: initial, first, second, and an incorrect read.
 */
package ru.solsatro.ui.features.replenishment;

public enum WrongCardBackCase {
    INITIAL_READ,
    FIRST_READ,
    SECOND_READ,
    INCORRECT_READ,
}
