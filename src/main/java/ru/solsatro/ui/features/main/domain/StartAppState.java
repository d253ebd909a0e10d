/*
 * Three starting states: first start, welcome start, or biometry authentication.
 */
package ru.solsatro.ui.features.main.domain;

public enum StartAppState {
    FIRST_START,
    WELCOME_START,
    AUTH_BIOMETRY
}
