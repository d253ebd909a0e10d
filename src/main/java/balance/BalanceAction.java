/*
 * Marker type for the actions that the balance reducer casts to and handles.
 */
package balance;

import app.mvi.Action;

public interface BalanceAction extends Action {
}
