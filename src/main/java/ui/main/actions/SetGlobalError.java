/*
 * Main action carrying a required global error value; equality and hashing delegate to
 * GlobalError.
 */
package ui.main.actions;

import java.util.Objects;

import ru.solsatro.ui.entities.GlobalError;

public final class SetGlobalError implements MainAction {

    public final GlobalError globalError;

    public SetGlobalError(GlobalError globalError) {
        // The non-null check here is what lets hashCode dereference globalError directly.
        Objects.requireNonNull(globalError, "globalError");
        this.globalError = globalError;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SetGlobalError)) return false;

        final SetGlobalError that = (SetGlobalError) other;

        // Equality follows GlobalError.equals, so distinct but equal error objects produce equal
        // actions.
        if (!Objects.equals(globalError, that.globalError)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return globalError.hashCode();
    }

    @Override
    public String toString(){
        return "SetGlobalError(globalError=" + globalError + ')';
    }

}
