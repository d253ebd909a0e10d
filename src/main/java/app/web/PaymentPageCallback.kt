package app.web

/** What the payment page asks of its screen: load a page inside, open one outside, or report payment done. */
interface PaymentPageCallback {
    fun loadUrl(url: String)
    fun openExternalUrl(url: String)
    fun onPaymentComplete()
}
