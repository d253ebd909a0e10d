/*
 * Balance action carrying an optional error message; null is permitted and handled by equals,
 * hashCode and toString.
 */
package balance;

import java.util.Objects;

public final class OtherAmountError implements BalanceAction {

    public final String otherAmountErrorMsg;

    public OtherAmountError(String otherAmountErrorMsg) {
        this.otherAmountErrorMsg = otherAmountErrorMsg;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OtherAmountError)) return false;

        final OtherAmountError that = (OtherAmountError) other;

        // Two null messages count as equal.
        if (!Objects.equals(otherAmountErrorMsg, that.otherAmountErrorMsg)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // A null message hashes to 0 through Objects.hashCode.
        final int result = Objects.hashCode(otherAmountErrorMsg);
        return result;
    }

    @Override
    public String toString(){
        return "OtherAmountError(OtherAmountErrorMsg=" + otherAmountErrorMsg + ')';
    }

}
