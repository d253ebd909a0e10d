/*
 * Action pairing an error case with the GlobalError that came with it. Equality requires the same
 * errorCase reference and equal errors.
 */
package galvaren;

import ru.solsatro.ui.entities.BaseErrorCases;
import ru.solsatro.ui.entities.GlobalError;

import app.ui.util.AppUtils;

public final class ErrorAction implements GalvaRenAction {
    public final BaseErrorCases errorCase;

    public final GlobalError error;

    public ErrorAction(final BaseErrorCases errorCase, final GlobalError error) {
        this.errorCase = errorCase;
        this.error = error;
    }

    @Override
    public final String toString() {
        return "GalvaRenError(errorCase=" + errorCase + ", error=" + error + ')';
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ErrorAction)) {
            return false;
        }
        ErrorAction other = (ErrorAction) o;
        // errorCase is compared by reference, while error goes through AppUtils.areEqual below.
        if (errorCase != other.errorCase) {
            return false;
        }
        if (!AppUtils.areEqual(error, other.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Both fields must be non-null here. Example: an errorCase hash of 2 and an error hash of
        // 5 give 2*31+5 = 67.
        int result = errorCase.hashCode() * 31;
        return error.hashCode() + result;
    }
}
