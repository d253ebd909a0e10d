/*
 * Payment screen store that hands its initial state, its reducer and a one-element middleware list
 * to BaseStore, which processes PaymentAction values.
 */
package app.payment;

import app.util.CommonUtils;
import ru.solsatro.ui.core.redux.BaseStore;
import ru.solsatro.ui.features.payment.mvi.PaymentMiddleware;
import ru.solsatro.ui.features.payment.mvi.PaymentState;

public final class PaymentStore extends BaseStore<PaymentState, PaymentAction> {
   public PaymentStore(PaymentMiddleware paymentMiddleware, PaymentState paymentState, PaymentReducer paymentReducer) {
      super(paymentState, paymentReducer, CommonUtils.singletonListOf(paymentMiddleware));
   }
}
