/*
 * Connects the payment page callbacks to the payment fragment: page loads go to its web view,
 * outside links to a system VIEW intent, and completion to the fragment's view model.
 */
package app.payment2;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import ru.solsatro.ui.features.payment.ui.PaymentFragment;

import app.web.PaymentPageCallback;

public final class PaymentWebViewBridge implements PaymentPageCallback {

    public final PaymentFragment fragment;
    public final WebView webView;

    public PaymentWebViewBridge(PaymentFragment paymentFragment, WebView webView) {
        this.fragment = paymentFragment;
        this.webView = webView;
    }

    @Override
    public final void loadUrl(final String url) {
        this.webView.loadUrl(url);
    }

    @Override
    public final void openExternalUrl(final String url) {
        // Any failure to start the intent, such as no app to handle the URL, is swallowed, so the
        // payment page keeps running.
        try {
            this.fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        } catch (Exception unused) {
        }
    }

    @Override
    public final void onPaymentComplete() {
        this.fragment.getViewModel().onPaymentComplete();
    }
}
