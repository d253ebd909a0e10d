/*
 * Contract for adding and removing listeners that receive WindowInfo values.
 */
package app.compat;

import callbacks.ValueListener;

public interface WindowInfoRegistry {

    void addWindowInfoListener(ValueListener<WindowInfo> listener);

    void removeWindowInfoListener(ValueListener<WindowInfo> listener);
}
