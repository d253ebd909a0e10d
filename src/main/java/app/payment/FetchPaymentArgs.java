/*
 * Payment action that carries a PaymentArgs value, which may be null; equals and hashCode follow
 * it.
 */
package app.payment;

import app.ui.util.AppUtils;
import text.StringBuilders;
import ru.solsatro.ui.entities.args.PaymentArgs;

public final class FetchPaymentArgs implements PaymentAction {
    public final PaymentArgs paymentArgs;

    @Override
    public final String toString() {
        // The text uses the label FetchArgs rather than the class name.
        return StringBuilders.builderOf("FetchArgs(paymentArgs=").append(this.paymentArgs).append(')').toString();
    }

    public FetchPaymentArgs(PaymentArgs paymentArgs) {
        super();
        this.paymentArgs = paymentArgs;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FetchPaymentArgs)) {
            return false;
        }
        FetchPaymentArgs that = (FetchPaymentArgs) other;
        if (!AppUtils.areEqual(this.paymentArgs, that.paymentArgs)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        PaymentArgs args = this.paymentArgs;
        // Null maps to 0, which fits the constructor accepting null.
        return args == null ? 0 : args.hashCode();
    }
}
