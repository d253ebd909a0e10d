/*
 * Three authentication modes: set the type, use biometry, or use a PIN code.
 */
package ru.solsatro.ui.features.biometry.domain;

public enum BiometryAuthTypes {
    SET_AUTH_TYPE,
    AUTH_BIOMETRY,
    AUTH_PIN_CODE
}
