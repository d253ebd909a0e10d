/*
 * Two user-profile clear cases: clear the error, or leave the screen.
 */
package ru.solsatro.ui.features.user_profile;

public enum UserProfileClearCases {
    CLEAR_ERROR_CASE,
    LEAVE_SCREEN
}
