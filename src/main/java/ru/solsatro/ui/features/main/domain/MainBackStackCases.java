/*
 * Three back-navigation outcomes: exit, an exit warning, or a plain back step.
 */
package ru.solsatro.ui.features.main.domain;

public enum MainBackStackCases {
    EXIT,
    EXIT_WARNING,
    BACK
}
