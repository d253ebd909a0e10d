/*
 * Marker interface letting every sign-up event be handled as an Action.
 */
package app.signup.events;

import app.mvi.Action;

public interface SignUpEvent extends Action {}
