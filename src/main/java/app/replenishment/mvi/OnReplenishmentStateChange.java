/*
 * Action that carries one non-null ReplCases value. Equality, hashCode and toString follow that
 * single field.
 */
package app.replenishment.mvi;

import text.StringBuilders;

import ru.solsatro.ui.features.replenishment.domain.ReplCases;

public final class OnReplenishmentStateChange implements ReplenishmentAction {

    public final ReplCases replCase;

    public OnReplenishmentStateChange(ReplCases axis) {
        super();
        // The parameter is named axis, but the null check reports it as replCase, the field name.
        // hashCode depends on it being non-null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(axis, "replCase");
        this.replCase = axis;
    }

    @Override
    public String toString() {
        return StringBuilders.builderOf("OnReplenishmentStateChange(replCase=").append(this.replCase).append(')').toString();
    }

    @Override
    public int hashCode() {
        final ReplCases replCase = this.replCase;
        return replCase.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof OnReplenishmentStateChange) {
                final OnReplenishmentStateChange onChange = (OnReplenishmentStateChange) o;
                // replCase is compared with ==, so only the identical case object counts as equal,
                // not merely an equal one.
                if (this.replCase == onChange.replCase) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }
}
