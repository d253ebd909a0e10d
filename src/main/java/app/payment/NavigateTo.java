/*
 * Payment action that carries a PaymentNavigateCase, with equality, hashing and text based on it.
 */
package app.payment;

import app.ui.util.AppUtils;
import text.StringBuilders;
import navigation.PaymentNavigateCase;

public final class NavigateTo implements PaymentAction {
    public final PaymentNavigateCase paymentNavigateCase;

    @Override
    public final String toString() {
        return StringBuilders.builderOf("NavigateTo(paymentNavigateCase=").append(this.paymentNavigateCase).append(')')
                .toString();
    }

    public NavigateTo(PaymentNavigateCase paymentNavigateCase) {
        super();
        // No null check is made here; a null value reaches hashCode, which throws
        // NullPointerException.
        this.paymentNavigateCase = paymentNavigateCase;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NavigateTo)) {
            return false;
        }
        NavigateTo that = (NavigateTo) other;
        if (!AppUtils.areEqual(this.paymentNavigateCase, that.paymentNavigateCase)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.paymentNavigateCase.hashCode();
    }
}
