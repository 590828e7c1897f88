package com.zalleren.android.deeplink

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.zalleren.android.common.router.config.LitbScheme

/**
 * Receives the app's links (mini://type/id..., mini-deeplink://..., web links) and hands them to
 * the main screen as deep link data: the link's type and parts, then the link itself; a web link
 * is handed on whole.
 */
class ParseDeepLinkActivity : Activity() {
    companion object {
        /** The extra of the main screen's intent that carries the parsed link. */
        const val DEEP_LINK_DATA = "deep_link_data"
        private const val ROOT_ACTIVITY = "com.zalleren.android.ui.activity.RootActivity"

        /** Opens link in the app: its screen for an app link, the web view for a web link. */
        @JvmStatic
        fun openDeepLinkActivity(context: Context?, link: String?) {
            if (context == null || link.isNullOrBlank()) return
            val intent = Intent(context, ParseDeepLinkActivity::class.java).setData(Uri.parse(link.trim()))
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /**
         * ["product", "123", link] for mini://product/123; [link] for a web link; null for no
         * link.
         */
        @JvmStatic
        fun parseUri(uri: Uri?): Array<String>? {
            val scheme = uri?.scheme ?: return null
            if (scheme != LitbScheme.LITB_SCHEME && scheme != LitbScheme.LITB_DEEPLINK_SCHEME) {
                return arrayOf(uri.toString())
            }
            val type = uri.host ?: return null
            return (listOf(type) + uri.pathSegments + uri.toString()).toTypedArray()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        parseUri(intent?.data)?.let { deepLinks ->
            startActivity(Intent().setClassName(this, ROOT_ACTIVITY)
                .putExtra(DEEP_LINK_DATA, deepLinks)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
        }
        finish()
    }
}
