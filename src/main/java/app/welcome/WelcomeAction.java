/*
 * Common type for every welcome action, tying them to the generic Action type.
 */
package app.welcome;

public interface WelcomeAction extends app.mvi.Action {}
