package com.selviren.mobile.sdk.core.util.platform

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.webkit.URLUtil
import android.webkit.WebView
import com.selviren.mobile.sdk.core.analytics.extensions.createAnalyticEvent
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.di.sendAnalyticsEvent
import com.selviren.mobile.sdk.core.log.logError
import com.selviren.mobile.sdk.core.util.Availability
import java.net.URISyntaxException

/**
 * Class that holds helper functions for working with Uris.
 */
internal object UriUtils {

    /**
     * Interface used as a callback when starting an activity from an Uri is handled.
     */
    interface UriStartActivityCallback {

        /**
         * Invoked when an activity was started with the corresponding Uri.
         */
        fun startedActivity()

        /**
         * Invoked when a browser fallback url was loaded.
         */
        fun loadedBrowserFallbackUrl(fallbackUrl: String)

        /**
         * Invoked when Google Play Store/installed app market was opened for corresponding package name.
         */
        fun openedAppMarket(packageName: String)
    }

    /**
     * Helper function for parsing an intent from an Uri
     *
     * @param uri The Uri ot create the intent with
     * @param mimeType The mimeType t add to the intent.
     *
     * @return An intent for opening the uri.
     */
    private fun parseIntent(uri: String, mimeType: String?): Intent {
        // Intent URIs can carry a component, selector or package chosen by web content, so the
        // explicit target fields are cleared below.
        val intent = Intent.parseUri(uri, Intent.URI_INTENT_SCHEME)
        // Restricting to browsable activities limits resolution to targets that accept being
        // opened from links.
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        // Clearing the component prevents the URI from naming a specific activity directly.
        intent.component = null
        // A selector could otherwise redirect resolution to a different target than the visible
        // intent.
        intent.selector = null
        // The context may not be an Activity, and starting from such a context requires a new
        // task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (mimeType != null) {
            val intentData = intent.data
            // When the intent has data, data and type are set together; if there is no data or
            // that call returns null, only the type is set.
            if (intentData == null || intent.setDataAndTypeAndNormalize(intentData, mimeType) == null) {
                intent.setTypeAndNormalize(mimeType)
            }
        }
        return intent
    }

    /**
     * Helper function for checking if an Uri can be resolved and opened by the current runtime.
     *
     * @param component The [SdkComponent] instance that belongs to the instance sending the analytics event.
     * @param context The Context to use.
     * @param uriString The Uri to resolve
     * @param mimeType The mimeType to use
     * @param uriSyntaxError The name of the analytic event to send if a [URISyntaxException] occurred
     * when trying to resolve the provided Uri.
     *
     * @return [Availability] indicating if the Uri can be resolved, can't be resolved or if there was a syntax error.
     */
    fun resolveAvailability(
        component: SdkComponent?,
        context: Context,
        uriString: String,
        mimeType: String?,
        uriSyntaxError: String
    ): Availability {
        // Parse failures yield UNCERTAIN rather than UNAVAILABLE, because the target app may still
        // exist.
        try {
            val intent = parseIntent(uriString, mimeType)
            return IntentUtils.isAvailable(context, intent)
        } catch (e: URISyntaxException) {
            val message = "URISyntaxException was thrown when trying to resolve url: ${e.message}"
            logError("$message\nurl: $uriString")
            // Only URI syntax errors send an analytics event; other failures are only logged.
            val event = createAnalyticEvent(uriSyntaxError, message).addParams(
                mapOf("url" to uriString)
            )
            component.sendAnalyticsEvent(event)
            return Availability.UNCERTAIN
        } catch (e: Throwable) {
            logError("Failed to parse uri when trying to resolve url ($uriString). error: $e")
            return Availability.UNCERTAIN
        }
    }

    /**
     * Helper function for opening an activity for an Uri if supported by the runtime.
     * Handles the case when an activity can't be opened by either loading a browser fallback url or open an installer.
     *
     * @param component The [SdkComponent] instance that belongs to the instance sending the analytics event.
     * @param context The Context to use.
     * @param uriString The Uri to resolve.
     * @param mimeType The mimeType to use.
     * @param view If not null and fallback url is included in the Uri, this view will be used to load the fallback URL.
     * @param appNotFoundError The name of the analytic event that should be sent if an application wasn't found.
     * @param uriSyntaxError The name of the analytic event to send if a [URISyntaxException] occurred
     * when trying to resolve the provided Uri.
     * @param callback an optional [UriStartActivityCallback] that can be used to perform additional logic when the
     * activity starting has been handled.
     *
     * @return A boolean that indicates if the activity starting was successful.
     */
    fun openUri(
        component: SdkComponent?,
        context: Context,
        uriString: String,
        mimeType: String? = null,
        view: WebView?,
        appNotFoundError: String,
        uriSyntaxError: String,
        callback: UriStartActivityCallback? = null
    ): Boolean {
        // Returning false on a parse failure skips both the fallback and the installer paths,
        // since no intent exists.
        val intent = try {
            parseIntent(uriString, mimeType)
        } catch (e: URISyntaxException) {
            val message = "URISyntaxException was thrown when trying to resolve url: ${e.message}"
            logError("$message\nurl: $uriString")
            val event = createAnalyticEvent(uriSyntaxError, message).addParams(mapOf("url" to uriString))
            component.sendAnalyticsEvent(event)
            return false
        } catch (e: Throwable) {
            logError("Failed to parse uri when trying to resolve url ($uriString). error: $e")
            return false
        }
        try {
            // A false result or a thrown exception both fall through to the browser fallback and
            // the installer steps.
            if (IntentUtils.startActivityBySpecifiedTarget(context, component, intent, false)) {
                callback?.startedActivity()
                return true
            }
        } catch (e: ActivityNotFoundException) {
            val message = "ActivityNotFoundException was thrown when trying to resolve url. error: ${e.message}"
            logError("$message\nurl: $uriString")
            val event = createAnalyticEvent(appNotFoundError, message).addParams(mapOf("url" to uriString))
            component.sendAnalyticsEvent(event)
        } catch (e: Throwable) {
            logError("Failed to open external activity when trying to resolve url ($uriString). error: $e")
        }

        // Handle browser fallback
        if (view != null && intent.hasExtra("browser_fallback_url")) {
            intent.getStringExtra("browser_fallback_url")?.takeIf { URLUtil.isNetworkUrl(it) }?.let { fallbackUrl ->
                view.loadUrl(fallbackUrl)
                callback?.loadedBrowserFallbackUrl(fallbackUrl)
                return true
            }
        }

        // Handle opening installer
        val packageName = if (uriString.contains("bankid://")) {
            "com.bankid.bus"
        } else {
            // For other URIs the installer target is the package named inside the intent URI
            // itself.
            intent.`package`
        }

        // Null or blank package names skip the market, so the method returns false.
        if (!packageName.isNullOrBlank()) {
            val appMarketOpened = context.openAppMarket(component, packageName)
            // The callback fires even when opening the market fails; the return value reports the
            // real result.
            callback?.openedAppMarket(packageName)
            return appMarketOpened
        }

        return false
    }
}
