/*
 * Common marker type for the actions GalvaRenStore is typed to accept.
 */
package galvaren;

import app.mvi.Action;

public interface GalvaRenAction extends Action {
}
