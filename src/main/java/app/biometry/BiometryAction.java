/*
 * Marker interface with no members that places biometry actions under the MVI Action type.
 */
package app.biometry;

import app.mvi.Action;

public interface BiometryAction extends Action {
}
