/*
 * Two base error cases: an invalid token, and a failure to fetch user info.
 */
package ru.solsatro.ui.entities;

public enum BaseErrorCases {
    INVALID_TOKEN,
    FETCH_USER_INFO
}
