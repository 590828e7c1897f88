package com.selviren.mobile.sdk.core.util.platform

import android.net.Uri

/**
 * Escapes a text for a message param, as the page's decodeURIComponent reads it.
 */
internal fun String.encodeString(): String = Uri.encode(this)
