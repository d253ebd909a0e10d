/*
 * Action that carries a single boolean, isInternetEnable. Two instances are equal exactly when
 * their flags match.
 */
package app.replenishment.mvi;

import text.StringBuilders;

public final class SetInternetStatus implements ReplenishmentAction {

    public final boolean isInternetEnable;

    public SetInternetStatus(boolean status) {
        super();
        this.isInternetEnable = status;
    }

    @Override
    public String toString() {
        return StringBuilders.endBuilder(StringBuilders.builderOf("SetInternetStatus(isInternetEnable="), this.isInternetEnable, ')');
    }

    @Override
    public int hashCode() {
        // true maps to 1 and false maps to 0. That gives only two possible hash values, one for
        // each of the two equality classes.
        return this.isInternetEnable ? 1 : 0;
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof SetInternetStatus) {
                final SetInternetStatus setInternetStatus = (SetInternetStatus) object;
                // The primitive comparison means the flag can never be null here.
                if (this.isInternetEnable == setInternetStatus.isInternetEnable) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }
}
