/*
 * Opens the URL from the KEY_URL extra in a Custom Tab and reports the outcome to the caller as an
 * activity result. onCreate reads the URL and restores the launched flag. The first onResume opens
 * the tab and sets the flag. A later onResume, reached when the user comes back or after
 * onNewIntent, finishes the activity. It returns RESULT_OK with the current intent when that
 * intent carries data, and RESULT_CANCELED otherwise. The flag is saved in onSaveInstanceState, so
 * a recreated activity does not open the tab a second time.
 */
package com.selviren.mobile.sdk.api

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent

import java.util.concurrent.atomic.AtomicBoolean

class KlarnaCustomTabActivity : AppCompatActivity() {

    private lateinit var uri: Uri
    /**
     * Lets onResume choose between opening the tab and finishing, and is kept across recreation
     * under KEY_LAUNCHED.
     */
    private var launched = AtomicBoolean(false)

    private fun buildCustomTabIntent(): CustomTabsIntent {
        return CustomTabsIntent.Builder().apply {
            setShowTitle(true)
        }.build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without saved state this is false, so the next onResume opens the tab.
        launched.set(savedInstanceState?.getBoolean(KEY_LAUNCHED, false) == true)

        val url = intent.getStringExtra(KEY_URL) ?: run {
            finishWithMessage("KlarnaCustomTabActivity was created with no URL parameter.")
            return
        }

        try {
            val parsed: Uri? = Uri.parse(intent.getStringExtra(KEY_URL))
            if (parsed == null) {
                finishWithMessage("KlarnaCustomTabActivity was created with no URL parameter.")
                return
            }
            uri = parsed
        } catch (e: Throwable) {
            finishWithMessage("Failed to open custom tab. Error: ${e.message}. URL: $url")
        }
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_LAUNCHED, launched.get())
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // Replaces the stored intent, so the onResume that follows reads this intent's data URI
        // instead of the starting intent's.
        setIntent(intent)
    }

    override fun onResume() {
        super.onResume()

        if (launched.get()) {
            // A data URI means the activity was reopened with a result, and the whole intent is
            // handed back as the OK result.
            if (intent.data != null) {
                finishWithResult(intent)
            } else {
                finishWithMessage()
            }
        } else {
            val intent = buildCustomTabIntent()
            intent.launchUrl(this, uri)
            launched.set(true)
        }
    }

    /**
     * Any given message goes under KEY_MESSAGE, so the caller can tell a failure from a plain
     * return without data.
     */
    private fun finishWithMessage(message: String? = null) {
        val intent = Intent().apply {
            message?.let {
                putExtra(KEY_MESSAGE, it)
            }
        }

        setResult(RESULT_CANCELED, intent)
        finish()
    }

    private fun finishWithResult(data: Intent?) {
        setResult(RESULT_OK, data ?: Intent())
        finish()
    }

    companion object {
        const val KEY_URL = "msdk_custom_tab_url"
        const val KEY_MESSAGE = "msdk_custom_tab_message"
        private const val KEY_LAUNCHED = "msdk_custom_tab_launched"
    }

}
