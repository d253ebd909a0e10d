/*
 * Immutable read-card action that holds one BaseClearCases value, with equals, hashCode and
 * toString built on that field.
 */
package app.readcard;

import text.StringBuilders;

import ru.solsatro.ui.cases.BaseClearCases;

public final class ClearData implements ReadCardAction {

    public final BaseClearCases clearCases;

    public ClearData(BaseClearCases baseClearCases) {
        this.clearCases = baseClearCases;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClearData)) {
            return false;
        }
        // clearCases is compared by reference, so two actions are equal only when they hold the
        // identical object, not merely an equal one.
        return this.clearCases == ((ClearData) obj).clearCases;
    }

    @Override
    public final int hashCode() {
        return this.clearCases.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder j = StringBuilders.create("ClearData(clearCases=");
        j.append(this.clearCases);
        j.append(')');
        return j.toString();
    }
}
