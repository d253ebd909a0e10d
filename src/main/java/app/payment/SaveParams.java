/*
 * Payment action that carries an Integer and String pair; equals, hashCode and toString use the
 * pair.
 */
package app.payment;

import app.ui.util.AppUtils;
import text.StringBuilders;
import kotlin.Pair;

public final class SaveParams implements PaymentAction {
    public final Pair<Integer, String> params;

    @Override
    public final String toString() {
        return StringBuilders.builderOf("SaveParams(params=").append(this.params).append(')').toString();
    }

    public SaveParams(Pair<Integer, String> params) {
        super();
        // Stored without a null check; a null pair makes hashCode throw NullPointerException.
        this.params = params;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SaveParams)) {
            return false;
        }
        SaveParams that = (SaveParams) other;
        if (!AppUtils.areEqual(this.params, that.params)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.params.hashCode();
    }
}
