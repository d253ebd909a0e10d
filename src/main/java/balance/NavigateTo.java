/*
 * Balance action wrapping a navigation target; null is accepted for that target, and both equals
 * and hashCode handle it.
 */
package balance;

import java.util.Objects;

import app.nav.NavAction;

public final class NavigateTo implements BalanceAction {

    public final NavAction balanceNavigateCases;

    public NavigateTo(NavAction balanceNavigateCases) {
        this.balanceNavigateCases = balanceNavigateCases;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NavigateTo)) return false;

        final NavigateTo that = (NavigateTo) other;

        // Two null targets compare as equal.
        if (!Objects.equals(balanceNavigateCases, that.balanceNavigateCases)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Objects.hashCode yields 0 for a null target and otherwise the target's own hash.
        final int result = Objects.hashCode(balanceNavigateCases);
        return result;
    }

    @Override
    public String toString(){
        return "NavigateTo(balanceNavigateCases=" + balanceNavigateCases + ')';
    }
}
