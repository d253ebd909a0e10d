/*
 * Action that carries one non-null ReplCases value. Equality, hashCode and toString follow that
 * single field.
 */
package app.replenishment.mvi;

import text.StringBuilders;

import ru.solsatro.ui.features.replenishment.domain.ReplCases;

public final class SetReplCase implements ReplenishmentAction {

    public final ReplCases replCase;

    public SetReplCase(ReplCases axis) {
        super();
        // The parameter is named axis, but the null check reports it as replCase. A null value
        // throws before the field is set.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(axis, "replCase");
        this.replCase = axis;
    }

    @Override
    public String toString() {
        return StringBuilders.builderOf("SetReplCase(replCase=").append(this.replCase).append(')').toString();
    }

    @Override
    public int hashCode() {
        final ReplCases replCase = this.replCase;
        return replCase.hashCode();
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof SetReplCase) {
                final SetReplCase setReplCase = (SetReplCase) object;
                // This is a reference comparison: an equal but distinct ReplCases object does not
                // match.
                if (this.replCase == setReplCase.replCase) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }
}
