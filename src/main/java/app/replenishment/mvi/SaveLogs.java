/*
 * Action that carries an EventLogs value. toString, hashCode and equals all follow that single
 * field.
 */
package app.replenishment.mvi;

import text.StringBuilders;

import ru.solsatro.data.local.room.entities.EventLogs;

public final class SaveLogs implements ReplenishmentAction {

    public final EventLogs eventLogs;

    public SaveLogs(EventLogs eventLogs) {
        super();
        // The logs object is stored as given, with no null check and no copy.
        this.eventLogs = eventLogs;
    }

    @Override
    public String toString() {
        return StringBuilders.builderOf("SaveLogs(eventLogs=").append(this.eventLogs).append(')').toString();
    }

    @Override
    public int hashCode() {
        final EventLogs data = this.eventLogs;
        return data.hashCode();
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof SaveLogs) {
                final SaveLogs saveLogs = (SaveLogs) object;
                // Logs are compared with equals, so saving the same logs content twice produces
                // two equal actions.
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.eventLogs, saveLogs.eventLogs)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }
}
