/*
 * Action that carries a non-null EventLogs value. Equality, hashCode and toString all come from
 * that one field, so two actions holding equal logs compare equal and hash alike.
 */
package app.replenishment.mvi;

import text.StringBuilders;

import ru.solsatro.data.local.room.entities.EventLogs;

/** Инициализация логов в состояние */
public final class InitEventLogs implements ReplenishmentAction {

    public final EventLogs eventLogs;

    public InitEventLogs(EventLogs eventLogs) {
        super();
        // A null eventLogs is rejected here, and hashCode relies on this because it dereferences
        // the field unchecked.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventLogs, "eventLogs");
        this.eventLogs = eventLogs;
    }

    @Override
    public String toString() {
        return StringBuilders.builderOf("InitEventLogs(eventLogs=").append(this.eventLogs).append(')').toString();
    }

    @Override
    public int hashCode() {
        final EventLogs axis = this.eventLogs;
        return axis.hashCode();
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof InitEventLogs) {
                final InitEventLogs initEventLogs = (InitEventLogs) object;
                // Logs are compared with null-safe equals, not by reference, so separately built
                // but equal logs still match.
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.eventLogs, initEventLogs.eventLogs)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }
}
