/*
 * Immutable screen state for a successful top-up, holding a loading flag and the amount text;
 * equality and hashing use both values, so two states with the same data compare equal.
 */
package replenishment2;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public final class ReplenishmentSuccessUi {
    public final boolean isLoading;
    @NotNull
    public final String replenishmentAmount;

    // Not loading, empty amount
    public ReplenishmentSuccessUi() {
        this(false, "");
    }

    public ReplenishmentSuccessUi(boolean isLoading, @NotNull String replenishmentAmount) {
        super();
        this.isLoading = isLoading;
        this.replenishmentAmount = replenishmentAmount;
    }

    @Override
    public final int hashCode() {
        // The flag counts as 1 or 0 before the amount's hash is added, so true with "5" gives 1*31
        // + 53 = 84.
        int result = (isLoading ? 1 : 0);
        result = result * 31 + (replenishmentAmount.hashCode());
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(o instanceof ReplenishmentSuccessUi)) {
            return false;
        }
        ReplenishmentSuccessUi other = (ReplenishmentSuccessUi) o;
        if (isLoading != other.isLoading) {
            return false;
        }
        return Objects.equals(replenishmentAmount, other.replenishmentAmount);
    }

    @Override
    public final String toString() {
        // Log output uses the label "TalvoVelUI", not the class name.
        return "TalvoVelUI(isLoading=" + isLoading + ", replenishmentAmount=" + replenishmentAmount + ')';
    }
}
