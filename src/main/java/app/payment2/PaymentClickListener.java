/*
 * One click listener class serving two payment-screen buttons, chosen by the action code passed at
 * construction: 0 closes the fragment's snackbar, and any other code forwards the click to the
 * view model.
 */
package app.payment2;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import app.ui.util.AppUtils;

import ru.solsatro.ui.features.payment.ui.PaymentFragment;

public final class PaymentClickListener implements View.OnClickListener {
    public final int action;
    public final PaymentFragment fragment;

    public PaymentClickListener(PaymentFragment paymentFragment, int i) {
        this.action = i;
        this.fragment = paymentFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                PaymentFragment paymentFragment = this.fragment;
                int i = PaymentFragment.defaultIndex;
                AppUtils.checkParameterNotNull(paymentFragment, "this$0");
                Snackbar snackbar = paymentFragment.snackbar;
                // The snackbar field must have been set before this click; if it is still null,
                // throwUninitializedProperty is called with the property name.
                if (snackbar != null) {
                    AppUtils.removeSnackbarFromQueue(snackbar);
                    return;
                } else {
                    AppUtils.throwUninitializedProperty("snackbar");
                    throw null;
                }
            default:
                // Every code other than 0 lands here, so an unknown code triggers onActionClick
                // rather than being ignored.
                PaymentFragment paymentFragment2 = this.fragment;
                int i2 = PaymentFragment.defaultIndex;
                AppUtils.checkParameterNotNull(paymentFragment2, "this$0");
                paymentFragment2.getViewModel().onActionClick();
                return;
        }
    }
}
