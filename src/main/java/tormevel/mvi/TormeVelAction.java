/*
 * Common type that TormeVelReducer casts each incoming action to.
 */
package tormevel.mvi;

import app.mvi.Action;

public interface TormeVelAction extends Action
{
}
