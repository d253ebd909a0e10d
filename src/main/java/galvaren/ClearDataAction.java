/*
 * Action that carries a GalvaRenClearCases value telling the store what to clear.
 */
package galvaren;

import ru.solsatro.ui.features.linked_cards.domain.GalvaRenClearCases;

public final class ClearDataAction implements GalvaRenAction {
    public final GalvaRenClearCases clearCases;

    public ClearDataAction(final GalvaRenClearCases clearCases) {
        this.clearCases = clearCases;
    }

    @Override
    public final String toString() {
        return "ClearData(clearCases=" + clearCases + ')';
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ClearDataAction)) {
            return false;
        }
        ClearDataAction other = (ClearDataAction) o;
        // Compares with ==, so two actions are equal only when they reference the same clearCases
        // instance.
        return clearCases == other.clearCases;
    }

    @Override
    public final int hashCode() {
        // Calls hashCode directly, so clearCases must be non-null here.
        return clearCases.hashCode();
    }
}
