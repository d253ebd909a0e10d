/*
 * Marker subtype of Action that each read-card action class implements.
 */
package app.readcard;

import app.mvi.Action;

public interface ReadCardAction extends Action {
}
