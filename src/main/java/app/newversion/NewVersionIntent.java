/*
 * Marker type for every action the new-version store accepts; it adds no members to Action.
 */
package app.newversion;

import app.mvi.Action;

public interface NewVersionIntent extends Action {}
