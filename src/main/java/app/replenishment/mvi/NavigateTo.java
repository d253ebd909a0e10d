/*
 * Navigation action whose only constructor fixes its case to ReplNavigationCase.Default.INSTANCE.
 */
package app.replenishment.mvi;

import text.StringBuilders;

import navigation.ReplNavigationCase;

public final class NavigateTo implements ReplenishmentAction {

    public final ReplNavigationCase replNavigationCase;

    public NavigateTo() {
        super();
        // The field is final and is always set to this same Default instance. So every NavigateTo
        // equals every other one, all of them share one hashCode, and the navigation case can
        // never vary between instances.
        ReplNavigationCase.Default axis = ReplNavigationCase.Default.INSTANCE;
        this.replNavigationCase = axis;
    }

    @Override
    public String toString() {
        return StringBuilders.builderOf("NavigateTo(replNavigationCase=").append(this.replNavigationCase).append(')').toString();
    }

    @Override
    public int hashCode() {
        final ReplNavigationCase replNavigationCase = this.replNavigationCase;
        return replNavigationCase.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof NavigateTo) {
                final NavigateTo navigateTo = (NavigateTo) other;
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.replNavigationCase, navigateTo.replNavigationCase)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }
}
