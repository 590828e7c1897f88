package com.zalleren.android.business.web

/**
 * The PayPal page that checkout opens directly; its pay-back link returns through the router.
 */
class PaypalDirectWebViewActivity : WebViewCookiesActivity()
