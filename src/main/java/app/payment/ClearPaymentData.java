/*
 * Payment action that carries a PaymentClearCases value, with equality, hashing and text based on
 * it.
 */
package app.payment;

import ru.solsatro.ui.features.payment.domain.PaymentClearCases;
import text.StringBuilders;

public final class ClearPaymentData implements PaymentAction {
    public final PaymentClearCases clearCases;

    @Override
    public final String toString() {
        // The text uses the label ClearData rather than the class name.
        return StringBuilders.builderOf("ClearData(clearCases=").append(clearCases).append(')').toString();
    }

    public ClearPaymentData(PaymentClearCases clearCases) {
        super();
        // Stored without a null check; with null, equals still works but hashCode throws
        // NullPointerException.
        this.clearCases = clearCases;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClearPaymentData)) {
            return false;
        }
        ClearPaymentData that = (ClearPaymentData) other;
        return this.clearCases == that.clearCases;
    }

    @Override
    public final int hashCode() {
        return this.clearCases.hashCode();
    }
}
