/*
 * Action that describes a replenishment failure. It holds a required message and a required button
 * title, plus an optional ReplCases value and an optional Integer balance. Equality needs all four
 * fields to match. replCase is compared by reference, and the other fields by null-safe areEqual.
 * hashCode mixes the fields in declaration order with factor 31.
 */
package app.replenishment.mvi;

import text.StringBuilders;

import ru.solsatro.ui.features.replenishment.domain.ReplCases;

public final class ReplenishmentError implements ReplenishmentAction {

    public final String errorDesc;
    public final String errorBtTitle;
    public final ReplCases replCase;
    public final Integer incorrectBalance;

    public ReplenishmentError(String errorDesc, String errorBtTitle, ReplCases replCase, Integer incorrectBalance) {
        super();
        // Only the two strings are checked for null. replCase and incorrectBalance may be null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorDesc, "errorDesc");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorBtTitle, "errorBtTitle");
        this.errorDesc = errorDesc;
        this.errorBtTitle = errorBtTitle;
        this.replCase = replCase;
        this.incorrectBalance = incorrectBalance;
    }

    @Override
    public String toString() {
        return StringBuilders.builderOf("ReplenishmentError(errorDesc=").append(this.errorDesc).append(", errorBtTitle=")
                .append(this.errorBtTitle).append(", replCase=")
                .append(this.replCase).append(", incorrectBalance=")
                .append(this.incorrectBalance).append(')').toString();
    }

    @Override
    public int hashCode() {
        final String errorDesc = this.errorDesc;
        int n = 0;
        final int n2 = errorDesc.hashCode() * 31;
        final int n3 = StringBuilders.hashStep(this.errorBtTitle, n2, 31);
        final ReplCases replCase = this.replCase;
        // A null replCase adds 0 before the next multiply by 31, and a null incorrectBalance adds
        // 0 at the end. So an error with neither case nor balance gets a hash built from the two
        // strings alone.
        final int n4 = ((replCase == null ? 0 : replCase.hashCode()) + n3) * 31;
        final Integer incorrectBalance = this.incorrectBalance;
        if (incorrectBalance != null) {
            n = incorrectBalance.hashCode();
        }
        return n4 + n;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ReplenishmentError) {
                final ReplenishmentError replenishmentError = (ReplenishmentError) o;
                // replCase uses ==, so only the same instance matches. The strings and the balance
                // are compared by value, and null equals null.
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.errorDesc, replenishmentError.errorDesc) && kotlin.jvm.internal.Intrinsics.areEqual(this.errorBtTitle, replenishmentError.errorBtTitle) && this.replCase == replenishmentError.replCase && kotlin.jvm.internal.Intrinsics.areEqual(this.incorrectBalance, replenishmentError.incorrectBalance)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }
}
