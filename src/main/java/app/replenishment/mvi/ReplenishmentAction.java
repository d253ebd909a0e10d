/*
 * Marker subtype of Action, implemented by each action class here; adds no methods.
 */
package app.replenishment.mvi;

import app.mvi.Action;

public interface ReplenishmentAction extends Action {
}
