package com.selviren.mobile.sdk.core.webview.clients.pgw

import android.annotation.TargetApi
import android.net.Uri
import android.os.Build
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

import com.selviren.mobile.sdk.core.communication.PgwCardScanEnabledResponse
import com.selviren.mobile.sdk.core.communication.PgwCardScanResponse
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.di.createErrorEvent
import com.selviren.mobile.sdk.core.di.trackEvent
import com.selviren.mobile.sdk.core.log.logError
import com.selviren.mobile.sdk.core.util.ParserUtil
import com.selviren.mobile.sdk.core.webview.clients.BaseWebViewClient

import kotlin.text.Charsets

/**
 * WebView client to intercept requests in the Pgw web-view.
 */
internal abstract class PgwWebViewClient(parentComponent: SdkComponent?) : BaseWebViewClient(parentComponent) {

    /**
     * The allowed domains that we can receive card scanning requests from.
     */
    val allowedDomains = arrayOf("selviren.com", "klarna.net", "klarnacdn.net")

    /**
     * The internal pgw bridge to intercept on old api levels.
     */
    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        // No request object exists on this path, so the trust check fails and no bridge call is
        // answered here.
        val urlResult = handlePgwRequest(url, null)
        if (urlResult != null) return urlResult

        return super.shouldInterceptRequest(view, url)
    }

    /**
     * The internal pgw bridge to intercept on api level >= 21.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        val url = request?.url?.let {
            it.toString()
        }

        // A null result means the request was not a bridge call and is loaded normally.
        val requestResult = handlePgwRequest(url, request)
        if (requestResult != null) return requestResult

        return super.shouldInterceptRequest(view, request)
    }

    /**
     * Method to handle a request to the pgw bridge, returns null if it is not handled.
     */
    @Suppress("TooGenericExceptionCaught")
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun handlePgwRequest(url: String?, request: WebResourceRequest?): WebResourceResponse? {
        // Any failure here is logged and tracked, then null is returned so the request proceeds
        // normally.
        try {
            // Parsed request url
            var uri = Uri.parse(url)
            // Filter out any requests not related to pgw
            if (url?.contains("pgw-in-app-sdk-bridge") != true) return null
            // Filter out any requests from non-allowed domains
            if (!isTrustedRequest(request, uri)) return null

            // The first matching path segment wins, so a url naming both actions is treated as
            // scanCardNoAndExpiration.
            when {
                uri.pathSegments.contains("scanCardNoAndExpiration") -> {
                    return handleScanCardNoAndExpiration(uri.getQueryParameter("id"))
                }
                uri.pathSegments.contains("cardScanningEnabled") -> {
                    return handleCardScanningEnabled(uri.getQueryParameter("id"))
                }
                else -> Unit
            }

        } catch (exception: Throwable) {
            val errorMessage = "Failed to parse url for pgw, exception: ${exception.message}"
            logError(errorMessage)
            trackEvent(createErrorEvent("failedToProcessCardScanning", errorMessage))
        }

        return null
    }

    /**
     * We only allow requests from domains we trust.
     */
    @Suppress("TooGenericExceptionCaught")
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun isTrustedRequest(request: WebResourceRequest?, uri: Uri): Boolean {
        // Return early if we didn't get a request
        request ?: return false

        // Every check below must pass; any missing, unparsable or non-https source returns false.
        try {
            // List to keep the origins and referrer
            val origins = mutableListOf<String>()

            // Parse the referer header
            val refererUri = try {
                // A missing Referer header gives no host, which rejects the request.
                Uri.parse(request.requestHeaders["Referer"])
            } catch (exception: Throwable) {
                // Ignore
                null
            }

            // Return false if there is no referrer
            refererUri ?: return false
            // Get host
            val host = refererUri.host
            // Return early if the host is not defined or the referer is not https
            if (host == null || !isHttpsUri(refererUri)) return false
            // Keep the referrers
            origins.add(host)

            // Parse uri from given query parameter
            val originUri = try {
                // The origin parameter is optional; when absent it adds nothing, but when present
                // it must also be an https allowed host.
                Uri.parse(uri.getQueryParameter("origin"))
            } catch (exception: Throwable) {
                // Ignore
                null
            }
            // If we could parse the query parameter to a uri
            originUri?.also {
                // Parse the host
                val originHost = it.host
                // Return early if we didn't parse a host or it is non-https
                if (originHost == null || !isHttpsUri(it)) return false
                // Keep the querystring origins
                origins.add(originHost)
            }

            // Always holds the referer host by this point, so this and the emptiness check below
            // never reject.
            if (origins.size == 0) return false

            // Empty check all sources
            return if (origins.isNotEmpty()) {
                // Return true if all the origins of the request have an allowed domain (possible subdomain)
                origins.all { source -> allowedDomains.any { allowedDomain -> isDomainOrSubdomain(source, allowedDomain) } }
            } else false

        } catch (exception: Throwable) {
            val errorMessage = "Failed to parse the origin url in pgw request, exception: ${exception.message}"
            logError(errorMessage)
            trackEvent(createErrorEvent("failedToParseOriginCardScanning", errorMessage))
        }

        return false
    }

    /**
     * Small helper to check for https schemes
     */
    private fun isHttpsUri(uri: Uri?): Boolean = uri?.scheme == "https"

    /**
     * Small helper to check whether a host is the given domain or one of its subdomains
     */
    private fun isDomainOrSubdomain(host: String, domain: String): Boolean =
        host.equals(domain, ignoreCase = true) || host.endsWith(".$domain", ignoreCase = true)

    /**
     * Handler for scanCardNoAndExpiration request
     */
    abstract fun handleScanCardNoAndExpiration(scanId: String?): WebResourceResponse?

    /**
     * Handler for cardScanningEnabled request
     */
    abstract fun handleCardScanningEnabled(scanId: String?): WebResourceResponse?

    fun createCardScanEnabledResponse(scanId: String?, isSupported: Boolean): WebResourceResponse? {
        // Returns null on serialization failure, which lets the original request load.
        return try {
            val cardScanEnabledResponse = PgwCardScanEnabledResponse(scanId, isSupported)
            val stream = ParserUtil.toJson(cardScanEnabledResponse).toByteArray(Charsets.UTF_8).inputStream()
            // The body is UTF-8 encoded JSON, matching the declared charset.
            WebResourceResponse("application/json", "utf-8", stream)
        } catch (exception: Throwable) {
            val errorMessage = "Failed to create card scan enabled response, exception: ${exception.message}"
            logError(errorMessage)
            trackEvent(createErrorEvent("failedToCheckIfCardScanningIsSupported", errorMessage))
            null
        }
    }

    /**
     * A null scan result still yields a response carrying the scan id with every other field null.
     */
    fun createCardScanResponse(scanId: String?, cardScanResponse: PgwCardScanResponse?): WebResourceResponse? {
        // Set scan id
        cardScanResponse?.scanId = scanId

        // The scan id is set on the given object before serialization, so the caller's instance is
        // changed.
        return try {
            val response = cardScanResponse ?: PgwCardScanResponse(scanId, null, null, null, null)
            val stream = ParserUtil.toJson(response).toByteArray(Charsets.UTF_8).inputStream()
            WebResourceResponse("application/json", "utf-8", stream)
        } catch (exception: Throwable) {
            val errorMessage = "Failed to create card scanning response, exception: ${exception.message}"
            logError(errorMessage)
            trackEvent(createErrorEvent("failedToProcessCardScanning", errorMessage))
            null
        }
    }

}
