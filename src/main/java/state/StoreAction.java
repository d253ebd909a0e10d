package state;

import app.mvi.Action;

/**
 * Marker type for the actions these stores dispatch.
 */
public interface StoreAction extends Action {
}
