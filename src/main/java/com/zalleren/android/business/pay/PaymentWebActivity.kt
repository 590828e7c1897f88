package com.zalleren.android.business.pay

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import com.zalleren.android.business.web.WebViewCookiesActivity
import com.zalleren.android.entity.pay.PayWebResultEntity

/**
 * A payment provider's page ("url"): when the page returns to the app (its app_caller address,
 * with "ltstatus"), the screen closes with the payment's result ("PayWebResultEntity") for the
 * order ("pay_order_id") and method ("payname_code") it was opened for.
 */
class PaymentWebActivity : WebViewCookiesActivity() {

    override fun handleUrlOverride(view: WebView, url: String): Boolean {
        val uri = Uri.parse(url)
        if (!uri.isHierarchical || uri.path?.contains(APP_CALLER_PATH) != true || uri.getQueryParameter("ltstatus") == null) {
            return super.handleUrlOverride(view, url)
        }
        val entity = PayWebResultEntity(ltstatus = uri.getQueryParameter("ltstatus")).apply {
            orderId = intent.getStringExtra("pay_order_id")?.toLongOrNull() ?: intent.getLongExtra("pay_order_id", 0L)
            payNameCode = intent.getStringExtra("payname_code") ?: uri.getQueryParameter("payNameCode")
            thirdTranscationId = intent.getStringExtra("pay_pal_ec_token")
            status = uri.getQueryParameter("status")
            pstatus = uri.getQueryParameter("pstatus")
            paymentSerialNo = uri.getQueryParameter("paymentSerialNo")
            payChannel = uri.getQueryParameter("payChannel")
        }
        setResult(Activity.RESULT_OK, Intent().putExtra("PayWebResultEntity", entity))
        finish()
        return true
    }

    private companion object {
        const val APP_CALLER_PATH = "/statics/app_caller/"
    }
}
