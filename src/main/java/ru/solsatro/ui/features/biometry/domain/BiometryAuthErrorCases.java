/*
 * One biometry authentication error case: failing to fetch the app version.
 */
package ru.solsatro.ui.features.biometry.domain;

public enum BiometryAuthErrorCases {
    FETCH_APP_VERSION_ERROR
}
