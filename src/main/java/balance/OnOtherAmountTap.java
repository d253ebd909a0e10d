/*
 * Balance action carrying the typed other-amount text, which must be non-null; equality is by
 * string content.
 */
package balance;

import java.util.Objects;

public final class OnOtherAmountTap implements BalanceAction {

    public final String otherAmount;

    public OnOtherAmountTap(String otherAmount) {
        // Rejecting null here is what lets hashCode call otherAmount.hashCode() unguarded.
        Objects.requireNonNull(otherAmount, "otherAmount");
        this.otherAmount = otherAmount;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OnOtherAmountTap)) return false;

        final OnOtherAmountTap that = (OnOtherAmountTap) other;

        // This is a content comparison, so separately built strings with the same characters are
        // equal.
        if (!Objects.equals(otherAmount, that.otherAmount)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        final int result = otherAmount.hashCode();
        return result;
    }

    @Override
    public String toString(){
        return "OnOtherAmountTap(otherAmount=" + otherAmount + ')';
    }

}
