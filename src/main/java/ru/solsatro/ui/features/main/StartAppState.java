/*
 * Three start states for the app, from first start to biometry authentication.
 */
package ru.solsatro.ui.features.main;

public enum StartAppState {
    FIRST_START,
    WELCOME_START,
    AUTH_BIOMETRY,
}
