/*
 * Balance action carrying a clear-cases value; equality and hashing depend solely on that one
 * field.
 */
package balance;

import ru.solsatro.ui.features.balance.BalanceClearCases;

public final class BalanceClearData implements BalanceAction {

    public final BalanceClearCases clearCases;

    public BalanceClearData(BalanceClearCases clearCases) {
        this.clearCases = clearCases;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BalanceClearData)) return false;
        final BalanceClearData that = (BalanceClearData) other;
        // Reference comparison: two actions are equal only when they hold the very same clearCases
        // instance.
        return clearCases == that.clearCases;
    }

    @Override
    public int hashCode() {
        return clearCases.hashCode();
    }

    @Override
    public String toString() {
        return "ClearData(clearCases=" + clearCases + ')';
    }
}
