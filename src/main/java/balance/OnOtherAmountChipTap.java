/*
 * Balance action holding a single clickability flag; equality compares the flag, and hashCode maps
 * it to 1 or 0.
 */
package balance;

public final class OnOtherAmountChipTap implements BalanceAction {

    public final boolean isClickable;

    /**
     * Any boolean is accepted, since there is nothing to validate.
     */
    public OnOtherAmountChipTap(boolean isClickable) {
        this.isClickable = isClickable;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OnOtherAmountChipTap)) return false;

        final OnOtherAmountChipTap that = (OnOtherAmountChipTap) other;

        if (isClickable != that.isClickable) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Only two hash values exist: true gives 1 and false gives 0.
        final int result = isClickable ? 1 : 0;
        return result;
    }

    @Override
    public String toString(){
        return "OnOtherAmountChipTap(isClickable=" + isClickable + ')';
    }

}
