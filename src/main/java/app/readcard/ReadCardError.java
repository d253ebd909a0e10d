/*
 * Read-card action that carries a ReadCardErrorCases value together with a GlobalError, with
 * equality, hashing and printing over both.
 */
package app.readcard;

import ru.solsatro.ui.entities.GlobalError;
import ru.solsatro.ui.features.read_card.ReadCardErrorCases;

import text.StringBuilders;
import app.ui.util.AppUtils;

public final class ReadCardError implements ReadCardAction {

    public final ReadCardErrorCases errorCase;

    public final GlobalError error;

    public ReadCardError(ReadCardErrorCases readCardErrorCases, GlobalError globalError) {
        this.errorCase = readCardErrorCases;
        this.error = globalError;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReadCardError)) {
            return false;
        }
        ReadCardError readCardError = (ReadCardError) obj;
        // errorCase is compared by reference, while error goes through AppUtils.areEqual; both
        // must match for equality.
        if (this.errorCase != readCardError.errorCase) {
            return false;
        }
        if (!AppUtils.areEqual(this.error, readCardError.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes errorCase.hashCode() * 31 + error.hashCode(). For example, hashes of 2 and 7
        // give 62 + 7 = 69. The constructor stores both fields unchecked, so both must be non-null
        // here.
        return this.error.hashCode() + ((this.errorCase.hashCode() + 0) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder j = StringBuilders.create("ReadCardError(errorCase=");
        j.append(this.errorCase);
        j.append(", error=");
        j.append(this.error);
        j.append(')');
        return j.toString();
    }
}
