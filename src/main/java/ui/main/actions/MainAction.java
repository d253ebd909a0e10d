/*
 * Marker interface placing main actions under the generic Action type.
 */
package ui.main.actions;

import app.mvi.Action;

public interface MainAction extends Action {

}
