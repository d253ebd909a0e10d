/*
 * Payment action that carries a required GuideCases value; equals, hashCode and toString depend on
 * that value alone.
 */
package app.payment;

import app.ui.util.AppUtils;
import text.StringBuilders;
import ru.solsatro.utils.guideUtils.GuideCases;

public final class CheckGuideState implements PaymentAction {
    public final GuideCases guideCases;

    @Override
    public final String toString() {
        return StringBuilders.builderOf("CheckGuideState(guideCases=").append(this.guideCases).append(')').toString();
    }

    public CheckGuideState(GuideCases guideCases) {
        super();
        // Null is rejected here, so hashCode can call guideCases.hashCode without a check.
        AppUtils.checkParameterNotNull(guideCases, "guideCases");
        this.guideCases = guideCases;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CheckGuideState)) {
            return false;
        }
        CheckGuideState that = (CheckGuideState) other;
        // Compared by reference with ==, not with equals.
        return this.guideCases == that.guideCases;
    }

    @Override
    public final int hashCode() {
        return this.guideCases.hashCode();
    }
}
