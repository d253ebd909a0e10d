/*
 * Marker type for history events, usable wherever an Action is expected.
 */
package history2;

import app.mvi.Action;

public interface HistoryEvent extends Action {}
