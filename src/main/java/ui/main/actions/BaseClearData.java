/*
 * Main action carrying a required clear-cases value; the constructor rejects null, and equality is
 * by reference.
 */
package ui.main.actions;

import java.util.Objects;

import ru.solsatro.ui.cases.BaseClearCases;

public final class BaseClearData implements MainAction {

    public final BaseClearCases baseClearCases;

    public BaseClearData(BaseClearCases baseClearCases) {
        Objects.requireNonNull(baseClearCases, "baseClearCases");
        this.baseClearCases = baseClearCases;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BaseClearData)) return false;

        final BaseClearData that = (BaseClearData) other;

        // Reference comparison: two actions are equal only when both hold the very same
        // baseClearCases instance.
        if (baseClearCases != that.baseClearCases) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // No null guard is needed here because the constructor already rejected null.
        final int result = baseClearCases.hashCode();
        return result;
    }

    @Override
    public String toString(){
        return "ClearData(baseClearCases=" + baseClearCases + ')';
    }

}
