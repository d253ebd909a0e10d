package app.payment;

import app.ui.util.AppUtils;
import text.StringBuilders;
import ru.solsatro.data.remote.entities.order.OrderInfoResponse;

/**
 * Payment action that delivers an order info response, with equals and hashCode over both the flag
 * and the response.
 */
public final class OnOrderInfo implements PaymentAction {
    public final boolean isCheckPaidState;
    public final OrderInfoResponse response;

    @Override
    public final String toString() {
        return StringBuilders.builderOf("OnOrderInfoAction(isCheckPaidState=").append(this.isCheckPaidState)
                .append(", response=").append(this.response).append(')').toString();
    }

    public OnOrderInfo(OrderInfoResponse response) {
        super();
        AppUtils.checkParameterNotNull(response, "response");
        // This is the only constructor and it sets the flag to false, so every instance built
        // through it carries false.
        this.isCheckPaidState = false;
        this.response = response;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnOrderInfo)) {
            return false;
        }
        OnOrderInfo that = (OnOrderInfo) other;
        if (this.isCheckPaidState != that.isCheckPaidState) {
            return false;
        }
        if (!AppUtils.areEqual(this.response, that.response)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int flag = this.isCheckPaidState ? 1 : 0;
        // With the flag at 0 the hash equals the response hash; a true flag would add 31.
        return flag * 31 + this.response.hashCode();
    }
}
