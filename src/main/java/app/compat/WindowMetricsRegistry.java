/*
 * Contract for adding and removing listeners that receive WindowMetricsInfo values.
 */
package app.compat;

import callbacks.ValueListener;

public interface WindowMetricsRegistry {

    void addWindowMetricsListener(ValueListener<WindowMetricsInfo> listener);

    void removeWindowMetricsListener(ValueListener<WindowMetricsInfo> listener);

}
