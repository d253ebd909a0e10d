/*
 * Payment action that pairs an error category with a GlobalError, and compares, hashes and prints
 * both.
 */
package app.payment;

import app.ui.util.AppUtils;
import text.StringBuilders;
import ru.solsatro.ui.entities.GlobalError;
import ru.solsatro.ui.features.payment.domain.PaymentErrorCases;

public final class PaymentError implements PaymentAction {
    public final PaymentErrorCases errorCase;
    public final GlobalError error;

    @Override
    public final String toString() {
        return StringBuilders.builderOf("PaymentError(errorCase=").append(this.errorCase).append(", error=")
                .append(this.error).append(')').toString();
    }

    public PaymentError(PaymentErrorCases errorCase, GlobalError error) {
        super();
        this.errorCase = errorCase;
        this.error = error;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaymentError)) {
            return false;
        }
        PaymentError that = (PaymentError) other;
        // The category is compared by reference with ==, while the error goes through
        // AppUtils.areEqual.
        if (this.errorCase != that.errorCase) {
            return false;
        }
        if (!AppUtils.areEqual(this.error, that.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: a category hash of 3 and an error hash of 5 give 3*31+5 = 98. Neither field is
        // null-checked, so a null in either one throws here.
        return this.errorCase.hashCode() * 31 + this.error.hashCode();
    }
}
