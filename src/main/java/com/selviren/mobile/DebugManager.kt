package com.selviren.mobile

import android.webkit.WebResourceRequest
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate

/**
 * The SDK's debugging switch. While debugging, the SDK's views leave the window's FLAG_SECURE alone
 * and the requests of their web views are collected.
 */
internal class DebugManager(parentComponent: SdkComponent?) : SdkComponent {
    override var parentComponent: SdkComponent? by WeakReferenceDelegate(parentComponent)

    val requests: MutableList<String> = mutableListOf()

    fun collectRequestData(request: WebResourceRequest?) {
        if (debugging && request != null) {
            synchronized(requests) { requests.add("${request.method} ${request.url}") }
        }
    }

    companion object {
        @Volatile
        var debugging: Boolean = false

        fun isFlagSecureEnabled(): Boolean = debugging
    }
}
