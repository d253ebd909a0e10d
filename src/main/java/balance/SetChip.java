/*
 * Balance action pairing an integer amount with a total-amount string; equality requires both to
 * match.
 */
package balance;

import java.util.Objects;

public final class SetChip implements BalanceAction {

    public final int amount;
    public final String totalAmount;

    public SetChip(int amount, String totalAmount) {
        this.amount = amount;
        this.totalAmount = totalAmount;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SetChip)) return false;

        final SetChip that = (SetChip) other;

        if (amount != that.amount) return false;
        if (!Objects.equals(totalAmount, that.totalAmount)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Example: an amount of 500 and a totalAmount hashing to 3 give 31*500 + 3 = 15503;
        // hashing requires totalAmount to be non-null.
        int result = amount;
        result = 31 * result + totalAmount.hashCode();
        return result;
    }

    @Override
    public String toString(){
        return "SetChip(amount=" + amount + ", totalAmount=" + totalAmount + ')';
    }

}
