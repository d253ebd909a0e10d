/*
 * Read-card action that carries a ReadCardNavigateCase, which it compares, hashes and prints as
 * its single field.
 */
package app.readcard;

import cases.ReadCardNavigateCase;
import text.StringBuilders;
import app.ui.util.AppUtils;

public final class NavigateTo implements ReadCardAction {

    public final ReadCardNavigateCase readCardNavigateCase;

    public NavigateTo(ReadCardNavigateCase readCardNavigateCase) {
        this.readCardNavigateCase = readCardNavigateCase;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigateTo)) {
            return false;
        }
        // Equality delegates to AppUtils.areEqual on readCardNavigateCase, but hashCode calls its
        // hashCode() directly. The constructor stores the case unchecked, so hashing needs it to
        // be non-null.
        if (!AppUtils.areEqual(this.readCardNavigateCase, ((NavigateTo) obj).readCardNavigateCase)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.readCardNavigateCase.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder j = StringBuilders.create("NavigateTo(readCardNavigateCase=");
        j.append(this.readCardNavigateCase);
        j.append(')');
        return j.toString();
    }
}
