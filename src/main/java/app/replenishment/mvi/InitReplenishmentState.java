/*
 * Action that carries ReplenishmentArgs, which may be null. Value equality, hashCode and toString
 * follow that single field.
 */
package app.replenishment.mvi;

import text.StringBuilders;

import ru.solsatro.ui.entities.args.ReplenishmentArgs;

/** Инициализация состояния пополнения */
public final class InitReplenishmentState implements ReplenishmentAction {

    public final ReplenishmentArgs replenishmentArgs;

    public InitReplenishmentState(ReplenishmentArgs replenishmentArgs) {
        super();
        // There is no null check here, so null args are accepted, and both hashCode and equals
        // handle them.
        this.replenishmentArgs = replenishmentArgs;
    }

    @Override
    public String toString() {
        return StringBuilders.builderOf("InitReplenishmentState(replenishmentArgs=").append(this.replenishmentArgs).append(')').toString();
    }

    @Override
    public int hashCode() {
        final ReplenishmentArgs args = this.replenishmentArgs;
        // Null args hash to 0, and areEqual treats two nulls as equal, so every instance built
        // with null args equals every other and shares hash 0.
        return args == null ? 0 : args.hashCode();
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof InitReplenishmentState) {
                final InitReplenishmentState initReplenishmentState = (InitReplenishmentState) object;
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.replenishmentArgs, initReplenishmentState.replenishmentArgs)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }
}
