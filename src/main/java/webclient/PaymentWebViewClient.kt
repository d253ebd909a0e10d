package webclient

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.web.PaymentPageCallback

/** Keeps the bank's http(s) pages in the WebView; any other scheme (SBP, bank apps) is opened outside. */
class PaymentWebViewClient(private val callback: PaymentPageCallback) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        if (url.startsWith("http://") || url.startsWith("https://")) callback.loadUrl(url) else callback.openExternalUrl(url)
        return true
    }
}
