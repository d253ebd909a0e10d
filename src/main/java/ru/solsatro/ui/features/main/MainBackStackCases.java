/*
 * Three back-stack outcomes for the main feature: exit, exit warning, or back.
 */
package ru.solsatro.ui.features.main;

public enum MainBackStackCases {
    EXIT,
    EXIT_WARNING,
    BACK
}
