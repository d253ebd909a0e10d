/*
 * Action that carries a GalvaRenEditClearCases value telling the store what to clear.
 */
package rentevia.mvi;

import ru.solsatro.ui.features.rentevia.domain.GalvaRenEditClearCases;

/**
 * Implementation of [GalvaRenEditAction]
 *
 */

public final class ClearData implements GalvaRenEditAction {

    public final GalvaRenEditClearCases clearCases;


    public ClearData(final GalvaRenEditClearCases clearCases) {
        this.clearCases = clearCases;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o)
            return true;
        if (!(o instanceof ClearData))
            return false;
        final ClearData other = (ClearData) o;
        // Uses == rather than equals, so two actions match only when they hold the very same
        // clearCases object.
        return clearCases == other.clearCases;
    }

    @Override
    public int hashCode() {
        // The constructor accepts null, but hashing such an action throws NullPointerException
        // because clearCases is dereferenced directly.
        return (clearCases.hashCode());
    }

    @Override
    public String toString() {
        return "ClearData(clearCases=" + clearCases + ')';
    }
}
